// The collector of a component's interactions (material3's elevation effect): keeps those still in progress and publishes the latest.
package unnamed

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * A start (hover enter, focus, press, drag start) is added to buffer and its end removes it; after each interaction
 * state holds the latest one still in progress, or null. mode tells which component's copy of this body it is (they
 * are the same).
 */
class BufferingCollector(
    private val buffer: MutableList<Any?>,
    private val state: MutableState<Any?>,
    @JvmField val mode: Byte,
) : FlowCollector<Interaction> {

    override suspend fun emit(value: Interaction) {
        when (value) {
            is HoverInteraction.Enter -> buffer.add(value)
            is HoverInteraction.Exit -> buffer.remove(value.enter)
            is FocusInteraction.Focus -> buffer.add(value)
            is FocusInteraction.Unfocus -> buffer.remove(value.focus)
            is PressInteraction.Press -> buffer.add(value)
            is PressInteraction.Release -> buffer.remove(value.press)
            is PressInteraction.Cancel -> buffer.remove(value.press)
            is DragInteraction.Start -> buffer.add(value)
            is DragInteraction.Stop -> buffer.remove(value.start)
            is DragInteraction.Cancel -> buffer.remove(value.start)
        }
        state.value = buffer.lastOrNull()
    }
}
