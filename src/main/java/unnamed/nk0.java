// kotlin.coroutines.CoroutineContext under a shrunk name.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface nk0 extends CoroutineContext {
}
