// Holder of the coroutine dispatcher that MainDispatcherHolder reads when main-thread delays are asked for.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherSource {

    public static final CoroutineDispatcher instance = Dispatchers.getDefault();

    private DispatcherSource() {
    }
}
