package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.serialization.UnknownFieldException;

/**
 * R8-merged class of the q62 kind: kotlinx.coroutines' launch and withContext, the throw helpers of Kotlin,
 * Compose and kotlinx.serialization, and a merged lambda whose kind 3 is Arrangement.spacedBy's
 * alignment (Alignment.Start of the given size and layout direction).
 */
public class Preconditions extends q62 implements Function2<Integer, LayoutDirection, Integer> {

    public final byte kind;

    public Preconditions(byte kind) {
        this.kind = kind;
    }

    /** Kind 3: the offset of Alignment.Start for a size and a layout direction. */
    @Override
    public Integer invoke(Integer size, LayoutDirection layoutDirection) {
        return Alignment.Companion.getStart().align(0, size, layoutDirection);
    }

    /** launch$default, as q62.L. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return L(scope, context, start, block, mask);
    }

    /** BuildersKt.withContext. */
    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** Compose's requirePrecondition failure. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** error(message + value). */
    public static void failWith(String message, Object value) {
        throw new IllegalStateException(message + value);
    }

    /** A generated deserializer met a field index it does not know. */
    public static void fail(int index) {
        throw new UnknownFieldException(index);
    }

    public static void throwUnknownField(int index) {
        throw new UnknownFieldException(index);
    }

    public static void unknownFieldIndex(int index) {
        throw new UnknownFieldException(index);
    }

    /** A when over a sealed or enum value met no branch. */
    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwNoWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void l() {
        throw new NoWhenBranchMatchedException();
    }
}
