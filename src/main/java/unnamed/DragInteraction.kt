// foundation's DragInteraction, named without its import.
package unnamed

typealias DragInteraction = androidx.compose.foundation.interaction.DragInteraction
