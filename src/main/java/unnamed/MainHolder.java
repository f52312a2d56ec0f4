// kotlinx-coroutines' main dispatcher (Dispatchers.Main), held once.
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MainHolder {
    public static final MainCoroutineDispatcher instance = Dispatchers.getMain();

    private MainHolder() {
    }
}
