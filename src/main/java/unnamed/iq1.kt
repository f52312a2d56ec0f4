// Merged frame-time adapters (R8 name iq1): selector 1 is withFrameMillis, which hands the frame time in
// milliseconds on to block.
package unnamed

class iq1(private val block: Any?, private val selector: Byte) : (Long) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(frameTimeNanos: Long): Any? = (block as (Long) -> Any?)(frameTimeNanos / 1_000_000L)
}
