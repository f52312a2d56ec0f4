// What has a window's OnBackInvokedDispatcher (an activity or a dialog): null when it has none.
package unnamed;

import android.window.OnBackInvokedDispatcher;

public interface BackDispatcherOwner {

    OnBackInvokedDispatcher findOnBackInvokedDispatcher();
}
