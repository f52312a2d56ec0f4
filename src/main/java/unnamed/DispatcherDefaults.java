// kotlinx.coroutines' Dispatchers.Default under a static holder's name.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherDefaults {

    public static final CoroutineDispatcher DEFAULT = Dispatchers.getDefault();
}
