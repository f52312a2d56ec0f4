// A kn0 store state read from data, with the failure it keeps (R8 name t14).
package unnamed

interface t14 : wy4 {
    val b: Throwable
}
