// Compose enums and interactions under the names some Kotlin files use.
package unnamed

typealias LayoutDir = androidx.compose.ui.unit.LayoutDirection
typealias PointerPass = androidx.compose.ui.input.pointer.PointerEventPass
/**
 * Axis values are Orientation.Vertical and Orientation.Horizontal.
 */
typealias Axis = androidx.compose.foundation.gestures.Orientation
typealias OffsetMapping = androidx.compose.ui.text.input.OffsetMapping
/**
 * FocusGained and FocusLost come in pairs. Each Unfocus holds the Focus it ends.
 */
typealias FocusGained = androidx.compose.foundation.interaction.FocusInteraction.Focus
typealias FocusLost = androidx.compose.foundation.interaction.FocusInteraction.Unfocus
typealias PointerScope = androidx.compose.ui.input.pointer.AwaitPointerEventScope
/**
 * PointerChange and PointerInput name the same type, so values pass between code using either name
 * without conversion.
 */
typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
typealias PointerInput = androidx.compose.ui.input.pointer.PointerInputChange
typealias h94 = androidx.compose.ui.semantics.Role
