package unnamed;

import java.util.NoSuchElementException;
import kotlin.KotlinNothingValueException;

/** R8-merged static holder of throw helpers: error(), NoSuchElementException and Kotlin's Nothing-value failure. */
public final class Failures {

    private Failures() {
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }

    /** error(message + value). */
    public static void failState(String message, Object value) {
        throw new IllegalStateException(message + value);
    }

    public static void noSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    /** A function typed Nothing returned. */
    public static void throwNothingValue() {
        throw new KotlinNothingValueException();
    }
}
