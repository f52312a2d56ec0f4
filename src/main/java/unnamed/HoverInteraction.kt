// foundation's HoverInteraction, named without its import.
package unnamed

typealias HoverInteraction = androidx.compose.foundation.interaction.HoverInteraction
