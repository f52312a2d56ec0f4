// A lazy list's semantics state (foundation's lazyLayoutSemantics): its item provider, the scope that
// runs its scrolls, and the scroll to an item.
package unnamed

import kotlin.reflect.KProperty0
import kotlinx.coroutines.CoroutineScope

abstract class ListState(
    /** The item provider, read anew on every query (the list's itemProvider property). */
    @JvmField val provider: KProperty0<*>,
) {
    abstract val scope: CoroutineScope

    /** Scrolls so that the item at index is the first visible one. */
    abstract suspend fun scrollToItem(index: Int)
}
