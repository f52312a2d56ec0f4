// The range 0f..end (kotlin's ClosedFloatingPointRange), as progress semantics take it.
package unnamed

class RangeBound(end: Float) : ClosedFloatingPointRange<Float> by (0f..end)
