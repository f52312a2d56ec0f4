// foundation's FocusInteraction, named without its import.
package unnamed

typealias FocusInteraction = androidx.compose.foundation.interaction.FocusInteraction
