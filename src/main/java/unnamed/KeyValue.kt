// kotlin.Pair of a property name and its value, under another name.
package unnamed

typealias KeyValue = Pair<String, Any>
