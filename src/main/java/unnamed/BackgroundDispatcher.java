package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Dispatchers.IO, on which the updater's scope downloads and installs. */
public final class BackgroundDispatcher {

    public static final CoroutineDispatcher INSTANCE = Dispatchers.getIO();
}
