// R8-merged class: static throwers of the stdlib and serialization, and (selector 3) the Start-alignment lambda that
// Arrangement.spacedBy gives its SpacedAligned.
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.KotlinNothingValueException;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.UnknownFieldException;

public final class wc1 implements Function2<Integer, LayoutDirection, Integer> {
    private final byte selector;

    public wc1(byte selector) {
        this.selector = selector;
    }

    /** Selector 3: where the leftover space of size goes, Alignment.Start.align(0, size, direction). */
    @Override
    public Integer invoke(Integer size, LayoutDirection layoutDirection) {
        if (selector != 3) {
            throw new IllegalStateException("no lambda " + selector);
        }
        return Alignment.Companion.getStart().align(0, size, layoutDirection);
    }

    /** error(message): IllegalStateException. */
    public static void p(String message) {
        throw new IllegalStateException(message);
    }

    /** A when that matched no branch. */
    public static void l() {
        throw new NoWhenBranchMatchedException();
    }

    /** A call typed Nothing that returned. */
    public static void o() {
        throw new KotlinNothingValueException();
    }

    /** A serial element index the decoder does not know. */
    public static void d(int index) {
        throw new UnknownFieldException(index);
    }
}
