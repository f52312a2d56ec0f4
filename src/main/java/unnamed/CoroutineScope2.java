// kotlinx.coroutines.CoroutineScope under another name.
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** kotlinx.coroutines.CoroutineScope; c is its coroutineContext. */
public interface CoroutineScope2 extends kotlinx.coroutines.CoroutineScope {

    default CoroutineContext c() {
        return getCoroutineContext();
    }
}
