// foundation's MutableInteractionSource (interactions are emitted to it) under another name.
package unnamed

typealias Payload = androidx.compose.foundation.interaction.MutableInteractionSource
