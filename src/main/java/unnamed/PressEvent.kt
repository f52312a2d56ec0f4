// androidx.compose.foundation.interaction.PressInteraction (press, release, cancel) under another name.
package unnamed

typealias PressEvent = androidx.compose.foundation.interaction.PressInteraction
