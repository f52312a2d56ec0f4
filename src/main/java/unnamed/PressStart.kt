// foundation's PressInteraction.Press under another name.
package unnamed

typealias PressStart = androidx.compose.foundation.interaction.PressInteraction.Press
