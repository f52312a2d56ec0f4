package unnamed

import kotlin.math.abs
import kotlin.math.roundToInt

class ScaleResolver(private val context: ResolverOwner, private val getValue: SizeStream) : ScaleSource {
    override suspend fun resolve(): ScaledSize {
        // Two floats packed into one long: x in the high bits, y in the low bits
        val packed = (FlowUtils.first(getValue) as PackedSize).packedValue
        // For example, packed 0x3F800000_40000000 gives x = 1.0f and y = 2.0f.
        val x = Float.fromBits((packed shr 32).toInt())
        val y = Float.fromBits((packed and 0xffffffffL).toInt())
        return ScaledSize(x.toFloatScale(), y.toFloatScale())
    }

    // Infinite or NaN values give an undefined extent
    private fun Float.toFloatScale(): Extent =
        if (abs(this) <= Float.MAX_VALUE) FixedExtent(roundToInt()) else UndefinedExtent
}
