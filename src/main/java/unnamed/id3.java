package unnamed;

import kotlin.ResultKt;

/** R8-merged static holder: K is kotlin.ResultKt.throwOnFailure. */
public final class id3 {

    private id3() {
    }

    public static void K(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
