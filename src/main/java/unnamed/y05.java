// kotlinx.serialization.internal.StringSerializer (final) under R8's name y05, as an ic2.
package unnamed;

import kotlinx.serialization.internal.StringSerializer;

public final class y05 extends ic2.Of<String> {

    public static final y05 a = new y05();

    private y05() {
        super(StringSerializer.INSTANCE);
    }
}
