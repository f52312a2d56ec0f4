// The frame callbacks handed to a frame clock's withFrameNanos (selector 9: the idle frame loop's).
package unnamed

class FrameAction(private val kind: Int) : (Long) -> Unit {
    /** Kind 9 only waits for the frame: it has nothing to do with the frame time. */
    override fun invoke(frameTimeNanos: Long) {
    }
}
