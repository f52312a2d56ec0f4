// foundation's PressInteraction, named without its import.
package unnamed

typealias PressInteraction = androidx.compose.foundation.interaction.PressInteraction
