// rememberSaveable for a state, for Java callers (the two rememberSaveable overloads are ambiguous from Java).
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.rememberSaveable

object Saveables {

    /** rememberSaveable(*inputs) { init() }: init gives a MutableState; its value is saved across recreation. */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun state(inputs: Array<Any?>, init: () -> Any?): MutableState<Any?> =
        rememberSaveable(*inputs) { init() as MutableState<Any?> }
}
