// R8-merged static holder; the members used from here are Compose's TwoWayConverters.
package unnamed;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import kotlin.jvm.internal.FloatCompanionObject;

public final class p62 {

    /** Float.VectorConverter. */
    public static final TwoWayConverter<Float, AnimationVector1D> R =
            VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE);

    /** Offset.VectorConverter. */
    public static final TwoWayConverter<Offset, AnimationVector2D> X =
            VectorConvertersKt.getVectorConverter(Offset.Companion);

    /** Size.VectorConverter. */
    public static final TwoWayConverter<Size, AnimationVector2D> Y =
            VectorConvertersKt.getVectorConverter(Size.Companion);
}
