// Starts what a PendingIntent stands for (a text classifier's action).
package unnamed;

import android.app.PendingIntent;

public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static void launch(PendingIntent intent) {
        try {
            intent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
    }
}
