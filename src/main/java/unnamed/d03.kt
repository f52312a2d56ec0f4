// foundation's MutableInteractionSource under its shrunk name.
package unnamed

typealias d03 = androidx.compose.foundation.interaction.MutableInteractionSource
