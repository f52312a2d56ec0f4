// A source of a current value (a selection's dragging handle; null while none is dragged).
package unnamed

fun interface ValueSource {
    fun current(): Any?
}
