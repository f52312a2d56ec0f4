// Static holder of foundation's clickable modifier under the name the callers use.
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

object Clickables {

    /** clickable(enabled, onClickLabel, role, onClick)$default: mask bit 0 leaves enabled at true. */
    @JvmStatic
    fun onClick(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(enabled = if (mask and 1 != 0) true else enabled, onClickLabel = onClickLabel, role = role, onClick = onClick)

    /** The same clickable for the Java callers, with the click as the app's ComposeAction. */
    @JvmStatic
    fun onClick(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, action: ComposeAction, mask: Int): ModifierChain =
        ModifierChain.of(
            modifier.clickable(enabled = if (mask and 1 != 0) true else enabled, onClickLabel = onClickLabel, role = role as Role?) {
                action.invoke()
            },
        )
}
