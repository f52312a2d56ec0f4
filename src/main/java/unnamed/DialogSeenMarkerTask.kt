// The end of a press as a launch block: the press is released or cancelled (DialogSeenMarker.kt's finishPress).
package unnamed

import kotlinx.coroutines.CoroutineScope

/** [released] is what the gesture's awaitFinished gave: true for a release, false for a cancel. */
class DialogSeenMarker(
    private val pressed: StateHolder<PressStart?>,
    private val released: Boolean,
    private val interactions: Payload,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        pressed.finishPress(released, interactions)
    }
}
