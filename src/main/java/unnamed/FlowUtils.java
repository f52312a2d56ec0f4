package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Another name of the static holder q62; its members hand on to q62's. */
public final class FlowUtils extends q62 {

    public static void throwUninitialized(String propertyName) {
        U(propertyName);
    }

    public static Job launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return L(scope, context, start, block, mask);
    }
}
