// kotlinx.coroutines' Dispatchers.IO (the background dispatcher of blocking calls) under a static holder's name.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherProvider {

    public static final CoroutineDispatcher background = Dispatchers.getIO();
}
