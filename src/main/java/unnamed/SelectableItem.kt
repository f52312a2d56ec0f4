// One selectable text in a selection container (foundation's Selectable): its id and its text.
package unnamed

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString

abstract class SelectableItem(@JvmField val selectableId: Long) {
    abstract fun getText(): AnnotatedString

    /** Where this text is laid out, or null while it isn't. */
    abstract fun getLayoutCoordinates(): LayoutCoordinates?
}
