// foundation's Interaction (press, drag, hover, focus) under another name.
package unnamed

typealias UserInteraction = androidx.compose.foundation.interaction.Interaction
