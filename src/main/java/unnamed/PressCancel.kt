// foundation's PressInteraction.Cancel under another name.
package unnamed

typealias PressCancel = androidx.compose.foundation.interaction.PressInteraction.Cancel
