// animation-core's TwoWayConverter with its two functions as the fields the app's Java reads (toVector, fromVector).
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.TwoWayConverter;
import kotlin.jvm.functions.Function1;

public final class TypeConverter<T, V extends AnimationVector> implements TwoWayConverter<T, V> {
    public final Function1<T, V> toVector;
    public final Function1<V, T> fromVector;

    public TypeConverter(Function1<T, V> toVector, Function1<V, T> fromVector) {
        this.toVector = toVector;
        this.fromVector = fromVector;
    }

    @Override
    public Function1<T, V> getConvertToVector() {
        return toVector;
    }

    @Override
    public Function1<V, T> getConvertFromVector() {
        return fromVector;
    }
}
