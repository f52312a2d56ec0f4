// Merged frame callbacks (R8 name p1) that a frame wait hands the frame time to; selectors 17 and 21 do
// nothing with it (they only wait for the frame).
package unnamed

class p1(private val selector: Byte) : (Long) -> Unit {

    constructor(selector: Int) : this(selector.toByte())

    override fun invoke(frameTimeMillis: Long) {
    }
}
