/*
 * A CancellationException that kotlinx.coroutines can duplicate through CopyableThrowable, so the
 * attached ErrorDetails stays with the exception when it is rethrown in another coroutine.
 */
package unnamed;

import kotlinx.coroutines.CopyableThrowable;
import java.util.concurrent.CancellationException;

public final class CopyableCancellationException extends CancellationException implements CopyableThrowable {
    public final transient ErrorDetails details;

    public CopyableCancellationException(String str, ErrorDetails errorDetails) {
        super(str);
        this.details = errorDetails;
    }

    /**
     * The copy shares the same details reference and records this exception as its cause, so the
     * original stack is kept; a null message is replaced by an empty string.
     */
    @Override
    public final Throwable createCopy() {
        String message = getMessage();
        if (message == null) {
            message = "";
        }
        CopyableCancellationException copyableCancellationException = new CopyableCancellationException(message, this.details);
        copyableCancellationException.initCause(this);
        return copyableCancellationException;
    }
}
