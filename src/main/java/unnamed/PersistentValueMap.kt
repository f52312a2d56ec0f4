// kotlinx.collections.immutable.PersistentMap under the name PersistentValueMap.
package unnamed

typealias PersistentValueMap<K, V> = kotlinx.collections.immutable.PersistentMap<K, V>
