// R8's holder of kotlinx.serialization.internal.BooleanArraySerializer (final), as an ic2 in the field c.
package unnamed;

import kotlinx.serialization.internal.BooleanArraySerializer;

public final class yr {

    public static final ic2<boolean[]> c = new ic2.Of<>(BooleanArraySerializer.INSTANCE);

    private yr() {
    }
}
