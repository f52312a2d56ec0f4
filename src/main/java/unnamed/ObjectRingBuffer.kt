// A growable array of objects (androidx.compose.runtime.collection.MutableVector, which is final): content holds the items, size counts them.
package unnamed

class ObjectRingBuffer<T>(
    @JvmField var size: Int,
    @JvmField var content: Array<T?>,
) {

    /** Appends element, doubling content when it is full. */
    fun add(element: T): Boolean {
        if (size == content.size) {
            content = content.copyOf(maxOf(size * 2, 16))
        }
        content[size] = element
        size++
        return true
    }

    /** Another name of add. */
    fun push(element: T) {
        add(element)
    }

    /** Empties the array; the slots are cleared so that nothing is held. */
    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}
