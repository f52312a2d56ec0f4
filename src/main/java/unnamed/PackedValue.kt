// A size packed in a Long (Compose's Size: width's float bits high, height's low); unspecified is both NaN.
package unnamed

class PackedValue(val bits: Long) {
    companion object {
        /** Whether the packed size has no area (a width or height of zero or less). */
        @JvmStatic
        fun isEmpty(bits: Long): Boolean {
            val width = Float.fromBits((bits ushr 32).toInt())
            val height = Float.fromBits(bits.toInt())
            return width <= 0f || height <= 0f
        }
    }

    override fun equals(other: Any?): Boolean = other is PackedValue && other.bits == bits

    override fun hashCode(): Int = bits.hashCode()
}
