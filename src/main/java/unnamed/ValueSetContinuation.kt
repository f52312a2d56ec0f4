/*
 * Calls repository with the item's id and a second argument of -1 for kind 0, or 1 otherwise.
 */
package unnamed

internal class ValueSetContinuation(
    val repository: suspend (Int, Int) -> Any?,
    val request: ListItem,
    val kind: Byte,
) {

    suspend operator fun invoke() {
        when (kind.toInt()) {
            0 -> repository.invoke(request.id, -1)
            else -> repository.invoke(request.id, 1)
        }
    }
}
