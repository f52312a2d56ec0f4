// The voice button's state: pressed, and how far it is dragged toward cancel (0 to -1).
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

class RecordButtonState(
    val pressed: MutableState<Boolean> = mutableStateOf(false),
    val dragFraction: MutableFloatState = mutableFloatStateOf(0f)
)

/** Sets the float state's value. */
fun MutableFloatState.h(value: Float) {
    floatValue = value
}
