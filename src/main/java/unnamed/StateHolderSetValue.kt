// MutableState.setValue under its Java accessor name, as the Kotlin callers of a StateHolder write it.
package unnamed

/** holder.setValue(v): holder.value = v. */
fun <T> StateHolder<T>.setValue(value: T) {
    this.value = value
}
