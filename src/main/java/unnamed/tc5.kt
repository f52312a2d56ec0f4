// A collector that holds a failure instead of collecting (R8 name tc5).
package unnamed

interface tc5 : zj1 {
    val h: Throwable
}
