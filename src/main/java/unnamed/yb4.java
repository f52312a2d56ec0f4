// R8-merged static holder; a is the kotlinx default dispatcher.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class yb4 {

    public static final CoroutineDispatcher a = Dispatchers.getDefault();

    private yb4() {
    }
}
