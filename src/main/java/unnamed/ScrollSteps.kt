// foundation's ScrollableState.scrollBy for callers that name it animateBy.
package unnamed

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy

object ScrollSteps {

    /** Scrolls state by delta at once (ScrollableState.scrollBy): the distance consumed. */
    suspend fun animateBy(state: ScrollableState, delta: Float): Float = state.scrollBy(delta)
}
