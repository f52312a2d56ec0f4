package unnamed

import androidx.compose.ui.geometry.Offset

/**
 * androidx.compose.ui.geometry.Offset (a final value class) for the files that name it so: value is
 * the packed offset; minus and distance are Offset's own.
 */
class PointOffset(val value: Offset) {
    override fun equals(other: Any?): Boolean = other is PointOffset && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value.toString()

    companion object {
        @JvmStatic fun minus(a: Offset, b: Offset): Offset = a - b

        @JvmStatic fun distance(offset: Offset): Float = offset.getDistance()
    }
}

/** An Offset from its packed value, as the Kotlin files build one under this name. */
fun PointOffset(packedValue: Long): Offset = Offset(packedValue)
