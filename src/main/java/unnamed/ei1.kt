// A kn0 store state whose read failed (R8 name ei1).
package unnamed

interface ei1 : wy4 {
    val b: Throwable
}
