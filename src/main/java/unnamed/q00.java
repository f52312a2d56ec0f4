// R8-merged static holder: w is the context's frame clock (FrameClocks).
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class q00 {

    private q00() {
    }

    public static FrameClocks.Clock w(CoroutineContext context) {
        return FrameClocks.from(context);
    }
}
