// R8's holder of BuiltinSerializersKt.getNullable: the serializer that also reads and writes null.
package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class t3 {

    private t3() {
    }

    public static <T> ic2<T> F(ic2<T> serializer) {
        return new ic2.Of<>(BuiltinSerializersKt.getNullable(serializer));
    }
}
