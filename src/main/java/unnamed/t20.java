// R8-merged static holder of the Kotlin stdlib: g adds a suppressed exception, w tests a whitespace character.
package unnamed;

import kotlin.ExceptionsKt;
import kotlin.text.CharsKt;

public final class t20 {

    private t20() {
    }

    /** Throwable.addSuppressed(exception). */
    public static void g(Throwable cause, Throwable exception) {
        ExceptionsKt.addSuppressed(cause, exception);
    }

    /** Char.isWhitespace(). */
    public static boolean w(char c) {
        return CharsKt.isWhitespace(c);
    }
}
