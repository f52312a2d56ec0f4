// kotlinx.serialization.internal.IntSerializer (final) under R8's name m52, as an ic2.
package unnamed;

import kotlinx.serialization.internal.IntSerializer;

public final class m52 extends ic2.Of<Integer> {

    public static final m52 a = new m52();

    private m52() {
        super(IntSerializer.INSTANCE);
    }
}
