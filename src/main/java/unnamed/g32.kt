// The receiver of the values that a da collector with selector 0 or 1 collects (R8 name g32).
package unnamed

interface g32 {
    fun v(value: Any?): Any?
}
