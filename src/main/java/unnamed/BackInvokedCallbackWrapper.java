// A back callback for one OnBackInvokedDispatcher at one priority: registered while a back handler is enabled.
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Registers itself with the dispatcher at its priority while enabled and unregisters when
 * disabled. The registered flag makes repeated setEnabled calls with the same value leave the
 * dispatcher alone. A back gesture runs onBack, if one is set.
 */
public final class BackInvokedCallbackWrapper implements OnBackInvokedCallback {

    public final OnBackInvokedDispatcher dispatcher;
    public final int priority;
    public Runnable onBack;
    private boolean registered;

    public BackInvokedCallbackWrapper(OnBackInvokedDispatcher dispatcher, int priority) {
        this.dispatcher = dispatcher;
        this.priority = priority;
    }

    public void setEnabled(boolean enabled) {
        if (enabled && !registered) {
            dispatcher.registerOnBackInvokedCallback(priority, this);
        } else if (!enabled && registered) {
            dispatcher.unregisterOnBackInvokedCallback(this);
        }
        registered = enabled;
    }

    @Override
    public void onBackInvoked() {
        // onBack is read once into a local, so the null check and the run use the same value.
        Runnable action = onBack;
        if (action != null) {
            action.run();
        }
    }
}
