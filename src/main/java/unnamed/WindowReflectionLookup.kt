/*
 * Resolves, by reflection, the platform window-manager and window-callback handles used to observe
 * windows and their views. Each companion instance fixes one kind, and invoke returns that kind's
 * value. Several kinds read other results through ViewRootCache, WindowCallbackCache and
 * WindowCache, so kind 0 installs its holder only when the window-manager instance and its views
 * field both resolve. Kinds 3, 5, 7 and 8 turn a failed lookup into null.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Matrix
import android.os.Build
import android.util.Log
import android.view.View

/**
 * Reflective lookups used to observe windows and their views; [kind] selects what [resolve] returns.
 */
class WindowReflectionLookup(
    arity: Int,
    val kind: Byte
) : BaseBounds(arity), BoundsSupplier {
    /**
     * Each shared instance pairs arity 0 for BaseBounds with one kind from 0 to 10.
     */
    companion object {
        val viewListPatch = WindowReflectionLookup(0, 0.toByte())
        val matrixFactory = WindowReflectionLookup(0, 1.toByte())
        val wrappedFieldLookup = WindowReflectionLookup(0, 2.toByte())
        val wrapperClassLookup = WindowReflectionLookup(0, 3.toByte())
        val viewsFieldLookup = WindowReflectionLookup(0, 4.toByte())
        val windowManagerGlobalClass = WindowReflectionLookup(0, 5.toByte())
        val windowManagerInstance = WindowReflectionLookup(0, 6.toByte())
        val decorViewClass = WindowReflectionLookup(0, 7.toByte())
        val windowFieldLookup = WindowReflectionLookup(0, 8.toByte())
        val tooltipTitle = WindowReflectionLookup(0, 9.toByte())
        val booleanFalse = WindowReflectionLookup(0, 10.toByte())
    }


    override fun invoke(): Any? = when (kind) {

        // Swaps the window manager's view list for a holder that keeps the same views.
        0.toByte() -> {
            // The holder is returned even when a lookup fails or throws, but it is then not
            // installed in the window manager.
            ViewListHolder().also {
                try {
                    // Here, return@also leaves only the also block, so a null window manager or
                    // views field skips the swap.
                    val windowManager = ViewRootCache.windowManagerInstance.value ?: return@also
                    (ViewRootCache.viewsField.value ?: return@also).also { f ->
                        @Suppress("UNCHECKED_CAST")
                        val original = f.get(windowManager) as ArrayList<View>
                        // Copying the current views first keeps windows that are already attached
                        // in the list once the field points at the holder's list.
                        it.views.addAll(original)
                        f.set(windowManager, it.views)
                    }
                } catch (t: Throwable) {
                    // Any Throwable ends here, including a ClassCastException if the field does
                    // not hold an ArrayList.
                    Log.w("WindowManagerSpy", t)
                }
            }
        }

        1.toByte() -> Matrix()

        2.toByte() -> WindowCallbackCache.wrapperClass.value
            ?.runCatching { getDeclaredField("mWrapped").also { it.isAccessible = true } }?.getOrNull()

        // The AppCompat class name is tried first, then the older support-library name, and null
        // results if neither loads.
        3.toByte() -> runCatching { Class.forName("androidx.appcompat.view.WindowCallbackWrapper") }.getOrElse {
            runCatching { Class.forName("android.support.v7.view.WindowCallbackWrapper") }.getOrNull()
        }

        4.toByte() ->
            ViewRootCache.windowManagerGlobalClass.value
                ?.getDeclaredField("mViews")
                ?.also { it.isAccessible = true }

        5.toByte() -> runCatching { Class.forName("android.view.WindowManagerGlobal") }.onFailure {
            Log.w("WindowManagerSpy", it)
        }.getOrNull()

        // getInstance is static, so invoke gets a null receiver.
        6.toByte() -> ViewRootCache.windowManagerGlobalClass.value?.getMethod("getInstance")?.invoke(null)

        7.toByte() -> {
            val api = Build.VERSION.SDK_INT
            runCatching { Class.forName("com.android.internal.policy.DecorView") }.onFailure {
                Log.d("WindowSpy",
                    "Unexpected exception loading com.android.internal.policy.DecorView on API $api", it)
            }.getOrNull()
        }

        8.toByte() -> {
            // Inside run, the receiver is the DecorView class, so $this in the log message names
            // that class.
            WindowCache.decorViewClass.value?.run {
                val api = Build.VERSION.SDK_INT
                try {
                    getDeclaredField("mWindow").apply { isAccessible = true }
                } catch (e: NoSuchFieldException) {
                    Log.d("WindowSpy",
                        "Unexpected exception retrieving $this#mWindow on API $api", e)
                    null
                }
            }
        }

        // getIdentifier returns 0 for an unknown name, and getString(0) then throws
        // NotFoundException, which yields "Tooltip".
        9.toByte() -> Resources.getSystem().getIdentifier("tooltip_popup_title", "string", "android")
            .let { resId ->
                try {
                    Resources.getSystem().getString(resId)
                } catch (e: Resources.NotFoundException) {
                    "Tooltip"
                }
            }

        10.toByte() -> StateFactory.newState(false)

        else -> null
    }
}
