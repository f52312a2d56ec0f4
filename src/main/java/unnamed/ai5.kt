// A tri-state toggleable node (DraggableNodeElement2's): Compose's ClickableNode that also reports its state T to semantics.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.foundation.ClickableNode
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState

/**
 * Clicks with interaction source, indication factory, enabled, click label, role (options) and onClick; the third
 * argument (use the local indication) is always false here. T is the toggle state.
 */
class ai5(
    interactionSource: MutableInteractionSource?,
    indicationNodeFactory: IndicationNodeFactory?,
    useLocalIndication: Boolean,
    enabled: Boolean,
    onClickLabel: String?,
    options: DragOptions?,
    onClick: () -> Unit,
) : ClickableNode(interactionSource, indicationNodeFactory, enabled, onClickLabel, options?.role, onClick) {
    @JvmField
    var T: ToggleableState = ToggleableState.Off

    /** Updates the click arguments (as the constructor takes them). */
    fun y1(
        interactionSource: MutableInteractionSource?,
        indicationNodeFactory: IndicationNodeFactory?,
        useLocalIndication: Boolean,
        enabled: Boolean,
        onClickLabel: String?,
        options: DragOptions?,
        onClick: () -> Unit,
    ) {
        update(interactionSource, indicationNodeFactory, enabled, onClickLabel, options?.role, onClick)
    }

    override fun SemanticsPropertyReceiver.applyAdditionalSemantics() {
        toggleableState = T
    }
}
