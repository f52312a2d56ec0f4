package unnamed;

import java.util.NoSuchElementException;

/** R8-merged static holder of the stdlib's and the libraries' throw helpers. */
public final class Errors {

    /** throwIllegalArgumentException(message). */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** error(message + value): an IllegalStateException. */
    public static void fail(String message, Object value) {
        throw new IllegalStateException(message + value);
    }

    /** error(message): an IllegalStateException. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** The iterator's next() past its end. */
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
