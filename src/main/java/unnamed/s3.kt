// The result of a started activity (activity-result's ActivityResult), from its data and result code.
package unnamed

import android.content.Intent
import androidx.activity.result.ActivityResult

fun s3(intent: Intent?, resultCode: Int): ActivityResult = ActivityResult(resultCode, intent)
