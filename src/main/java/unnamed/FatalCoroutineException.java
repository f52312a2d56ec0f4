// A failure inside the coroutines machinery itself, reported to the context's exception handler.
package unnamed;

public final class FatalCoroutineException extends Error {

    public FatalCoroutineException(String message, Throwable cause) {
        super(message, cause);
    }
}
