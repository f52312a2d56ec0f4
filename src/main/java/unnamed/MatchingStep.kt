/*
 * Tests each value with the predicate; on the first match it stores the value in the holder and
 * throws MatchedException carrying this step.
 */
package unnamed

class MatchingStep(
    val predicate: suspend (Any?) -> Any?,
    val holder: MutableStateHolder,
    val state: Byte,
) : EventHandler {

    override suspend fun process(result: Any?) {
        val matched = predicate(result) as Boolean
        if (matched) {
            holder.value = result
            // stops the collection once a value matches
            throw MatchedException(this)
        }
        return Unit
    }
}
