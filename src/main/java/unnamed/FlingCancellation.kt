// Ends an animated scroll once its target item is visible: the distance left to the item, and the animation that
// was running, to finish the scroll with.
package unnamed

import java.util.concurrent.CancellationException

class FlingCancellation(
    @JvmField val itemOffset: Int,
    @JvmField val previousAnimation: AnimationState,
) : CancellationException()
