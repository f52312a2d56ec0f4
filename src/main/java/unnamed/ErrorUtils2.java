package unnamed;

import java.io.IOException;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.serialization.UnknownFieldException;

/**
 * Another name of the merged class Preconditions (its kind 3 is the same spacedBy alignment lambda),
 * with the throw helpers its own callers use: error(), Kotlin's no-when-branch, kotlinx.serialization's
 * unknown field, and the queue file's failed rename.
 */
public class ErrorUtils2 extends Preconditions {

    public ErrorUtils2(byte kind) {
        super(kind);
    }

    /** error(message). */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** error(message). */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwUnknownIndex(int index) {
        throw new UnknownFieldException(index);
    }

    public static void unknownField(int index) {
        throw new UnknownFieldException(index);
    }

    /** The queue file could not replace its file: an IOException with the message. */
    public static void report(String message) throws IOException {
        throw new IOException(message);
    }
}
