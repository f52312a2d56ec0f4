// The lazily loaded reflective handles of the window spying (PostHog's view of the app's windows): each one is the
// value of one WindowReflectionLookup kind, computed once on first use.
package unnamed

import android.view.View
import java.lang.reflect.Field

/** The list of views the window manager holds once its own list is swapped for this one's. */
class ViewListHolder {
    val views = ArrayList<View>()
}

/** android.view.WindowManagerGlobal, its instance and its mViews field. */
object ViewRootCache {
    @JvmField
    val windowManagerGlobalClass: Lazy<Class<*>?> =
        lazy(LazyThreadSafetyMode.NONE) { WindowReflectionLookup.windowManagerGlobalClass.invoke() as Class<*>? }

    @JvmField
    val windowManagerInstance: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE) { WindowReflectionLookup.windowManagerInstance.invoke() }

    @JvmField
    val viewsField: Lazy<Field?> = lazy(LazyThreadSafetyMode.NONE) { WindowReflectionLookup.viewsFieldLookup.invoke() as Field? }
}

/** The DecorView class. */
object WindowCache {
    @JvmField
    val decorViewClass: Lazy<Class<*>?> = lazy(LazyThreadSafetyMode.NONE) { WindowReflectionLookup.decorViewClass.invoke() as Class<*>? }
}

/** The window callback wrapper class (androidx or support library). */
object WindowCallbackCache {
    @JvmField
    val wrapperClass: Lazy<Class<*>?> = lazy(LazyThreadSafetyMode.NONE) { WindowReflectionLookup.wrapperClassLookup.invoke() as Class<*>? }
}

/** The root view class whose mWindow field holds its window (DecorView), and that field. */
object WindowReflection {
    @JvmField
    val rootClass: Lazy<Class<*>?> = WindowCache.decorViewClass

    @JvmField
    val windowField: Lazy<Field?> = lazy(LazyThreadSafetyMode.NONE) { WindowReflectionLookup.windowFieldLookup.invoke() as Field? }
}

/** The initializers WindowFinder starts from. */
object Initializers {
    @JvmField
    val window: () -> Any? = WindowReflectionLookup.windowFieldLookup
}
