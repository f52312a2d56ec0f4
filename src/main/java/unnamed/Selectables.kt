// foundation's selectable pieces under the shrunk names the dialog screen builds them by: qh4 is the selectable
// element, sh4 its form that remembers its own interaction source, n12.a is Modifier.indication. Each hands on to
// foundation's public selectable/indication modifiers.
package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.selectable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/** The selectable element; with useLocalIndication the indication comes from LocalIndication. */
fun qh4(
    selected: Boolean,
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    useLocalIndication: Boolean,
    enabled: Boolean,
    role: Role?,
    onClick: () -> Any?,
): ModifierChain = ModifierChain.of(
    if (useLocalIndication) Modifier.selectable(selected, enabled, role) { onClick() }
    else Modifier.selectable(selected, interactionSource, indication, enabled, role) { onClick() }
)

/** The selectable with an indication and no interaction source of its own (one is remembered for it). */
@Suppress("UNUSED_PARAMETER")
fun sh4(indication: Indication?, selected: Boolean, enabled: Boolean, role: Role?, onClick: () -> Any?, unused: Int): ModifierChain =
    ModifierChain.of(Modifier.selectable(selected, null, indication, enabled, role) { onClick() })

object n12 {
    /** Modifier.indication(interactionSource, indication). */
    @JvmStatic
    fun a(modifier: Modifier, interactionSource: MutableInteractionSource, indication: Indication?): ModifierChain =
        ModifierChain.of(modifier.indication(interactionSource, indication))
}
