// activity's ActivityResultLauncher of a permission request (launch under its shrunk name).
package unnamed

import androidx.activity.result.ActivityResultLauncher

typealias kp2 = ActivityResultLauncher<String>

fun ActivityResultLauncher<String>.M(input: String) = launch(input)
