// A mutable cell of one value, shared between a block and its caller.
package unnamed

class ValueCell<T> {

    @JvmField
    var value: T? = null
}
