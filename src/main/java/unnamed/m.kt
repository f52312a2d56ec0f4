// Merged lambdas of the dialog's rows: variant 17 describes a tool's cost for accessibility, variant 18 rates
// in a rating button's direction when it is toggled, variant 19 hands a footer's row and the chosen direction to onRate.
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class m(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val variant: Byte) : fo1 {
    override fun k(value: Any?): Any {
        when (variant.toInt()) {
            // a: the cost's description, b: the cost as shown, read out when there is no description.
            17 -> (value as SemanticsPropertyReceiver).contentDescription = (a ?: b) as String
            // a: onRate (direction -> Unit), b: the button's RatingDirection; value is the toggle's new state.
            18 -> (a as fo1).k(b)
            // a: the footer's row, b: onRate ((row, direction) -> Unit), absent while the dialog cannot be rated.
            19 -> (b as jo1?)?.i(a, value)
            else -> throw IllegalStateException("m: no body for variant $variant")
        }
        return Unit
    }
}
