// androidx.compose.foundation.interaction.MutableInteractionSource under another name, with emit from a state machine.
package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias InteractionFlow = MutableInteractionSource

/** emit(interaction) from a state machine: COROUTINE_SUSPENDED or Unit; resumes continuation. */
fun MutableInteractionSource.emit(interaction: Interaction, continuation: Continuation<Any?>): Any? =
    suspend { emit(interaction) }.startCoroutineUninterceptedOrReturn(continuation)
