// A holder of a counter (R8 name c4).
package unnamed

interface c4 {
    val i: Any?
}
