// Foundation's Arrangement constants under the names the callers use.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

public final class Arrangements {

    /** Arrangement.Start. */
    public static final Arrangement.Horizontal START = Arrangement.INSTANCE.getStart();

    /** Arrangement.Top. */
    public static final Arrangement.Vertical TOP = Arrangement.INSTANCE.getTop();

    /** Arrangement.Top under its other spelling. */
    public static final Arrangement.Vertical top = TOP;

    /** Arrangement.SpaceBetween. */
    public static final Arrangement.HorizontalOrVertical SPACED = Arrangement.INSTANCE.getSpaceBetween();

    private Arrangements() {
    }
}
