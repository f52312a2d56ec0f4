// R8-merged static holder; the members used from here are Compose's TwoWayConverters.
package unnamed;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import android.graphics.Matrix;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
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

    private static Method setFromAndroid;

    /**
     * Fills the 4x4 compose matrix dest from an android Matrix (ui-graphics' FloatArray setFrom; its JVM name
     * is mangled, so it is reached once by reflection).
     */
    public static void D(Matrix matrix, float[] dest) {
        try {
            if (setFromAndroid == null) {
                setFromAndroid = androidx.compose.ui.graphics.AndroidMatrixConversions_androidKt.class
                        .getMethod("setFrom-tU-YjHk", float[].class, Matrix.class);
            }
            setFromAndroid.invoke(null, dest, matrix);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The readable record of a list: its items (c) and their count (c.a()). */
    public static ListRecord q(java.util.List<?> list) {
        return new ListRecord(list);
    }

    /** The rating dialog's send button content (a composable RowScope body). */
    public static final kotlin.jvm.functions.Function3 g = DetailSectionSlots.sendLabel;
}
