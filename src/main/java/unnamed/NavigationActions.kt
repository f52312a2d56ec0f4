// Navigation steps that the merged actions run: navigate puts destinations on the app's back stack.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object NavigationActions {

    /** Replaces the back stack with destinations (or pushes them, when options say not to replace), on the scope's thread. */
    @JvmStatic
    fun navigate(navigator: NavigationController, scope: CoroutineScope, options: NavigationOptions?, destinations: List<*>) {
        scope.launch {
            val targets = destinations.filterIsInstance<Destination>()
            if (options == null || options.replace) navigator.reset(targets) else targets.forEach(navigator::navigate)
        }
    }
}
