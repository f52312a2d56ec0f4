// The platform's HapticFeedback (its class is internal to Compose): performHapticFeedback under its shrunk name.
package unnamed

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

typealias ml3 = HapticFeedback

/** performHapticFeedback with the platform's constant (0 long press, 17 reject). */
fun HapticFeedback.a(type: Int) = performHapticFeedback(HapticFeedbackType(type))
