/*
 * Each collect call passes source.items to ym4.j with a BufferingCollector that holds a fresh
 * buffer, the filter and the mode.
 */
package unnamed

class ItemListCollector(
    private val source: ItemSource,
    private val filter: StateHolder<Any?>,
) {
    suspend fun collect(mode: Byte) {
        val buffer = ArrayList<Any?>()
        ym4.j(source.items, BufferingCollector(buffer, filter, mode))
    }
}
