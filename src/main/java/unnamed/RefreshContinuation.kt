/*
 * Fetches data for holder.config through a WrapProvider and writes it into holder's states. Kind 0
 * loads choices and sets both the item list and the selection. Any other kind loads details.
 */
package unnamed

internal class RefreshContinuation(
    val holder: ModelChoiceHolder,
    val kind: Byte,
) {

    suspend operator fun invoke() {
        val target = holder.config
        when (kind.toInt()) {
            0 -> {
                val payload = WrapProvider(target.connection).loadChoices(target.key)
                // A result that is not Success leaves every state as it was.
                if (payload is Success<*>) {
                    val value = payload.value as ModelChoices
                    holder.choices.value = value.items
                    holder.selected.value = value.selected
                }
            }
            else -> {
                val payload = WrapProvider(target.connection).loadDetails(target.key)
                if (payload is Success<*>) {
                    val value = payload.value as ModelDetails
                    holder.details.value = value
                }
            }
        }
    }
}
