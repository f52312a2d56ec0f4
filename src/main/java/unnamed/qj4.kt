// ui's Modifier.semantics for the shrunk callers: qj4.a(modifier, mergeDescendants, properties), properties run on the SemanticsPropertyReceiver.
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

object qj4 {
    @JvmStatic
    fun a(modifier: Modifier, mergeDescendants: Boolean, properties: fo1): ModifierChain =
        ModifierChain.of(modifier.semantics(mergeDescendants) { properties.k(this) })
}
