package unnamed

/**
 * androidx.compose.ui.graphics.TransformOrigin (a final value class, packed pivot fractions) for the
 * files that name it so; b and c read the x and y pivot fraction of a packed origin as TransformOrigin does.
 */
class AngleUtils(@JvmField val packedValue: Long) {
    override fun equals(other: Any?): Boolean = other is AngleUtils && other.packedValue == packedValue

    override fun hashCode(): Int = packedValue.hashCode()

    companion object {
        @JvmStatic fun b(origin: Long): Float = Float.fromBits((origin shr 32).toInt())

        @JvmStatic fun c(origin: Long): Float = Float.fromBits((origin and 0xFFFFFFFFL).toInt())
    }
}
