/*
 * Picks, once at class load, the coroutine dispatcher kept in the static field. The system
 * property is read inside a try because System.getProperty can throw SecurityException, and that
 * case is treated as unset. Boolean.parseBoolean ignores case, so "TRUE" counts but "yes" does
 * not.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
public abstract class MainDispatcherHolder {

    public static final CoroutineDispatcher dispatcher;

    static {
        int debug = CoroutineDebug.flag;
        String system;
        try {
            system = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
            system = null;
        }
        CoroutineDispatcher chosen;
        // The main dispatcher is only used when the property is explicitly set to true.
        if (system != null && Boolean.parseBoolean(system)) {
            CoroutineDispatcher d = DispatcherSource.instance;
            MainCoroutineDispatcher mainDispatcher =
                    MainDispatcherLoader.dispatcher;
            MainCoroutineDispatcher delegate = mainDispatcher;
            MainCoroutineDispatcher immediate = mainDispatcher != null ? mainDispatcher.getImmediate() : null;
            // When the property is true but the loader has no main dispatcher, it falls back to
            // the same default as the other branch.
            chosen = delegate != null ? delegate
                    : DefaultMainDispatcher.instance;
        } else {
            chosen = DefaultMainDispatcher.instance;
        }
        dispatcher = chosen;
    }
}
