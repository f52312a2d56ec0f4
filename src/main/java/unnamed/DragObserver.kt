// A text drag observer (foundation's TextDragObserver, internal there): told when a press goes down and when its pointer comes up.
package unnamed

interface DragObserver {
    fun start()

    fun stop()
}
