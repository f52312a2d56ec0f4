// The empty persistent hash map (kotlinx.collections.immutable), as PersistentHashValueMap.EMPTY.
package unnamed

import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentHashMapOf

object PersistentHashValueMap {
    @JvmField
    val EMPTY: PersistentMap<Any?, Any?> = persistentHashMapOf()
}
