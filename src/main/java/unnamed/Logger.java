// PostHog's logger (com.posthog.internal.PostHogLogger) under a shrunk name: d logs a line; warn writes a warning to Android's log.
package unnamed;

import android.util.Log;
import com.posthog.internal.PostHogLogger;

public interface Logger extends PostHogLogger {

    default void d(String message) {
        log(message);
    }

    static void warn(String message) {
        Log.w("Logger", message);
    }
}
