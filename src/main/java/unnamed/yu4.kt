// The runtime's derivedStateOf under its shrunk name; the state is handed back as the app's yy4 (a State).
package unnamed

import androidx.compose.runtime.derivedStateOf

object yu4 {
    /** derivedStateOf(calculation): reading value reads the real derived state, so readers are observed. */
    @JvmStatic
    fun a(calculation: () -> Any?): yy4<Any?> {
        val real = derivedStateOf(calculation)
        return object : yy4<Any?> {
            override val value: Any? get() = real.value
        }
    }
}
