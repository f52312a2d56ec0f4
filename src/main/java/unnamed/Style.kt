// A Box's measure policy as the layout code names it: Style is-a ws2 (the Box policy), StyleValue one built for an alignment.
package unnamed

import androidx.compose.ui.layout.MeasurePolicy

interface Style : ws2

/** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
class StyleValue(val key: Key, val propagateMinConstraints: Boolean) :
    Style, MeasurePolicy by tt.c(key, propagateMinConstraints)

/** The measure policy of a Box without content. */
interface StyleSet : MeasurePolicy {

    class Held(real: MeasurePolicy) : StyleSet, MeasurePolicy by real

    companion object {
        @JvmField
        val DEFAULT: StyleSet = Held(tt.emptyBox())
    }
}
