// foundation's Indication under its shrunk name.
package unnamed

typealias f94 = androidx.compose.foundation.Indication
