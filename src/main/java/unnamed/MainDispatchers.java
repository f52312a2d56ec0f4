// kotlinx.coroutines' Dispatchers.Main under a static holder's name.
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MainDispatchers {

    public static final MainCoroutineDispatcher main = Dispatchers.getMain();
}
