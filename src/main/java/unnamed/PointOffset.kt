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

    /** The text direction at a handle point (HitBoundsSupplier's), null for a plain offset. */
    var direction: androidx.compose.ui.text.style.ResolvedTextDirection? = null
        private set

    /** A handle point: the packed offset and the text direction at it. */
    constructor(packedValue: Long, direction: androidx.compose.ui.text.style.ResolvedTextDirection) : this(Offset(packedValue)) {
        this.direction = direction
    }
}

/** An Offset from its packed value, as the Kotlin files build one under this name. */
fun PointOffset(packedValue: Long): Offset = Offset(packedValue)
