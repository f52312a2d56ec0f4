/*
 * Delivers an event to each listener in the queue's first size slots, wrapping it in an
 * EventAdapter, then returns Unit.
 */
package unnamed

// Class: TaskRunner

class TaskRunner {
    val queue: ObjectRingBuffer<Listener> = ObjectRingBuffer(0, arrayOfNulls<Listener>(16))

    suspend fun run(event: Event): Any? {
        val items = queue.content
        val size = queue.size
        for (index in 0 until size) {
            val listener = items[index] as Listener
            EventDispatch.deliver(listener, EventAdapter(event, 11.toByte()))
        }
        return Unit
    }
}
