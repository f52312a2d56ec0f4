package unnamed;

import java.io.Closeable;
import kotlin.io.CloseableKt;

/** kotlin.io's closeFinally (the end of Closeable.use): closes, adding a close failure to cause as suppressed. */
public final class CloseUtils {

    private CloseUtils() {
    }

    public static void closeSuppressed(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
