// A range of token indices (kotlin's IntRange); R8 left the three-argument progression constructor (start, end, step 1) on the callers.
package unnamed

typealias IndexRange = IntRange

/** start..end; token ranges always step by one. */
fun IndexRange(start: Int, end: Int, step: Int): IntRange {
    require(step == 1) { "token ranges step by one" }
    return start..end
}
