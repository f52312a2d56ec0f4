// The semantics of a labelled element: a is read out as its content description (hint, cost, rating button, spent, rated dialog).
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class e5(@JvmField val a: String, @JvmField val variant: Byte) : fo1 {
    override fun k(value: Any?): Any {
        (value as SemanticsPropertyReceiver).contentDescription = a
        return Unit
    }
}
