// A hash map that grows from a given capacity (java.util.HashMap) under another name.
package unnamed

typealias GrowableMap = java.util.HashMap<Any?, Any?>
