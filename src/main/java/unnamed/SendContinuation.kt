/*
 * Emits payload to handler.events, or does nothing when events is null. Kinds 0 and 1 wrap it in
 * CollectPayload, kind 2 sends it bare, and others use SecondaryPayload.
 */
package unnamed

internal class SendContinuation(
    val handler: ActionRunner,
    val payload: ActionItem,
    val kind: Byte,
) {

    suspend operator fun invoke() {
        val repository = handler.events ?: return
        when (kind.toInt()) {
            0 -> repository.emit(CollectPayload(payload))
            1 -> repository.emit(CollectPayload(payload))
            2 -> repository.emit(payload)
            else -> repository.emit(SecondaryPayload(payload))
        }
    }
}
