package unnamed;

import android.util.Log;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * CoroutineExceptionHandler built from a merged lambda class: selector 0 logs what the updater's
 * scope did not catch, so a failed check leaves the process running.
 */
public final class ExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    private final byte selector;

    public ExceptionHandler(CoroutineExceptionHandler.Key key, byte selector) {
        super(key);
        this.selector = selector;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        Log.e("AppUpdater", "The update work failed", exception);
    }
}
