// kotlinx.serialization.internal.GeneratedSerializer under R8's names: sp1 with a (childSerializers), c (type parameters).
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

public interface sp1<T> extends ic2<T>, GeneratedSerializer<T> {

    ic2[] a();

    default ic2[] c() {
        return new ic2[0];
    }

    @Override
    default KSerializer<?>[] childSerializers() {
        return a();
    }

    @Override
    default KSerializer<?>[] typeParametersSerializers() {
        return c();
    }
}
