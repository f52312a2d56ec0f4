// The range 0f..end (kotlin's ClosedFloatingPointRange), as progress semantics take it; equal to any float range with the same bounds.
package unnamed

class RangeBound private constructor(private val range: ClosedFloatingPointRange<Float>) : ClosedFloatingPointRange<Float> by range {
    constructor(end: Float) : this(0f..end)

    override fun equals(other: Any?): Boolean = range == (if (other is RangeBound) other.range else other)

    override fun hashCode(): Int = range.hashCode()

    override fun toString(): String = range.toString()
}
