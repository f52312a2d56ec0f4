// kotlin.coroutines.CoroutineContext under the name Context2.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface Context2 extends CoroutineContext {
}
