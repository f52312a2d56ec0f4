// kotlin.coroutines.intrinsics' COROUTINE_SUSPENDED marker under a static holder's name.
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** COROUTINE_SUSPENDED: the value a suspend call returns when it suspended. */
public class CoroutineSingletons2 {

    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
