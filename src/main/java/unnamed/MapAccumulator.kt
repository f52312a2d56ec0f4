// java.util.LinkedHashMap under the name MapAccumulator.
package unnamed

typealias MapAccumulator<K, V> = java.util.LinkedHashMap<K, V>
