// kotlinx.coroutines.flow.MutableStateFlow under a shrunk name, with StateFlowImpl.updateState as j.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

typealias bz4<T> = MutableStateFlow<T>

/** Sets value (expected null) or compares and sets it; true when the value was set. */
@Suppress("UNCHECKED_CAST")
fun <T> MutableStateFlow<T>.j(expected: Any?, value: T): Boolean {
    if (expected == null) {
        this.value = value
        return true
    }
    return compareAndSet(expected as T, value)
}
