// kotlin.LazyThreadSafetyMode (an enum, final) under R8's name ai2: its constants.
package unnamed;

import kotlin.LazyThreadSafetyMode;

public final class ai2 {

    public static final LazyThreadSafetyMode PUBLICATION = LazyThreadSafetyMode.PUBLICATION;

    private ai2() {
    }
}
