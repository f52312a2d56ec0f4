// foundation's PressInteraction.Press under another name.
package unnamed

typealias PressStart = androidx.compose.foundation.interaction.PressInteraction.Press

/** PressInteraction.Press at a press point given as a packed Offset. */
fun PressStart(position: Long): PressStart =
    androidx.compose.foundation.interaction.PressInteraction.Press(androidx.compose.ui.geometry.Offset(position))
