// kotlin's Throwable.addSuppressed under a static holder's name.
package unnamed;

import kotlin.ExceptionsKt;

public final class ErrorChain {

    public static void addSuppressed(Throwable first, Throwable suppressed) {
        ExceptionsKt.addSuppressed(first, suppressed);
    }
}
