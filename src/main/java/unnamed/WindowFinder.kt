/*
 * Finds the Window behind a view by reflection: when the root view is an instance of
 * WindowReflection's root class, it reads the window field from it, returning null if either
 * lookup is unavailable or the class does not match.
 */
package unnamed

import android.view.View
import android.view.Window

abstract class WindowFinder {

    companion object {
        init {
            lazy(LazyThreadSafetyMode.NONE, Initializers.window)
        }

        @JvmStatic
        @Throws(IllegalAccessException::class)
        fun findWindow(view: View): Window? {
            val rootView = view.rootView
            val rootClass = WindowReflection.rootClass.value
            if (rootClass != null && rootClass.isInstance(rootView)) {
                val windowField = WindowReflection.windowField.value
                if (windowField != null) {
                    return windowField.get(rootView) as Window
                }
            }
            return null
        }

    }
}
