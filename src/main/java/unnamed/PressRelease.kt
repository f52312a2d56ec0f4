// foundation's PressInteraction.Release under another name.
package unnamed

typealias PressRelease = androidx.compose.foundation.interaction.PressInteraction.Release
