// R8-merged static holder of text-toolbar helpers; I sends a text-classification action's PendingIntent.
package unnamed;

import android.app.PendingIntent;
import android.util.Log;

public final class fd3 {

    private fd3() {
    }

    /** Sends the action's intent; an intent cancelled meanwhile is logged and dropped. */
    public static void I(PendingIntent intent) {
        try {
            intent.send();
        } catch (PendingIntent.CanceledException e) {
            Log.e("TextClassification", "error sending pendingIntent: " + intent, e);
        }
    }
}
