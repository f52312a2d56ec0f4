// Compose's FontWeight under another name.
package unnamed

typealias TextWeight = androidx.compose.ui.text.font.FontWeight
