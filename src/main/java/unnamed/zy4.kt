// kotlinx-coroutines' StateFlow under a shrunk name (a lifecycle's current state as a flow).
package unnamed

typealias zy4 = kotlinx.coroutines.flow.StateFlow<Any?>
