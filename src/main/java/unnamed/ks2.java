// R8-merged static holder: f checks a permission (ContextCompat), t rounds to a long (roundToLong), v is the empty
// serializer array of classes with no type parameters.
package unnamed;

import android.content.Context;
import androidx.core.content.ContextCompat;
import kotlin.math.MathKt;

public final class ks2 {

    public static final ic2[] v = new ic2[0];

    private ks2() {
    }

    /** ContextCompat.checkSelfPermission: PERMISSION_GRANTED (0) or PERMISSION_DENIED. */
    public static int f(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** roundToLong. */
    public static long t(double value) {
        return MathKt.roundToLong(value);
    }
}
