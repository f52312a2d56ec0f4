// The event stream's signal that the stream (re)connected.
package unnamed

object StreamConnected : StreamSignal {
    override fun toString(): String = "StreamConnected"
}
