// R8-merged static holder of state factories: MutableStateFlow(value) and Compose's mutableStateOf(value).
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

object StateFactory {
    /** MutableStateFlow(value). */
    @JvmStatic
    fun <T> create(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /** mutableStateOf(value), as the app's StateHolder. */
    @JvmStatic
    fun <T> mutableStateOf(value: T): StateHolder.Value<T> = StateHolder.of(value)

    /** mutableStateOf(value), as the app's StateHolder. */
    @JvmStatic
    fun <T> newState(value: T): StateHolder.Value<T> = StateHolder.of(value)
}
