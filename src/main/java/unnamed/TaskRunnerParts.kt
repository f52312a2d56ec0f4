// What TaskRunner hands lifecycle events to: its listeners, the event as a delivery (EventAdapter) and the call that delivers it (EventDispatch).
package unnamed

/** Told each lifecycle event the runner receives. */
fun interface Listener {
    suspend fun onEvent(event: Event)
}

/** [event] on its way to a listener; kind 11 is TaskRunner's delivery. */
class EventAdapter(@JvmField val event: Event, @JvmField val kind: Byte)

/** R8-merged static holder: hands a delivery to its listener. */
object EventDispatch {
    @JvmStatic
    suspend fun deliver(listener: Listener, delivery: EventAdapter) {
        listener.onEvent(delivery.event)
    }
}
