// The dispatcher that delays run on when Dispatchers.Main is not used for them: kotlinx.coroutines' DefaultExecutor.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DefaultExecutor;

public final class DefaultMainDispatcher {

    public static final CoroutineDispatcher instance = DefaultExecutor.INSTANCE;

    private DefaultMainDispatcher() {
    }
}
