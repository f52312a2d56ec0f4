// MutableState's value under its Java accessor names, as the Kotlin callers of a StateHolder write them.
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** holder.setValue(v): holder.value = v. */
fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}

/** holder.getValue(): holder.value. */
fun <T> State<T>.getValue(): T = value
