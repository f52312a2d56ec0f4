package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** Dispatcher holder: hp2.a is Dispatchers.Main, the app scope's dispatcher. */
public final class hp2 {

    public static final MainCoroutineDispatcher a = Dispatchers.getMain();
}
