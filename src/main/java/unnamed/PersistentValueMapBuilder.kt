// kotlinx.collections.immutable.PersistentMap.Builder under the name PersistentValueMapBuilder.
package unnamed

typealias PersistentValueMapBuilder<K, V> = kotlinx.collections.immutable.PersistentMap.Builder<K, V>
