// The reflective handles for reading the "debug.layout" system property, kept once found (compose-ui keeps them in
// its internal AndroidComposeView): Q0 the SystemProperties class, R0 its getBoolean method.
package unnamed

import java.lang.reflect.Method

object LayoutDebugProperty {
    @JvmField
    var Q0: Class<*>? = null

    @JvmField
    var R0: Method? = null
}
