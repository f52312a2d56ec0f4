// Compose's HapticFeedback.
package unnamed

/**
 * This names the same type as ml3, so values pass between both.
 */
typealias mr1 = androidx.compose.ui.hapticfeedback.HapticFeedback
