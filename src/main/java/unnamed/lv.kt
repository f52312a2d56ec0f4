// A channel that the state machines receive from with s (R8 name lv).
package unnamed

interface lv {
    fun s(continuation: Any?): Any?
}
