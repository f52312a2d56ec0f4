// kotlinx-coroutines' StateFlow under a shrunk name (the dialogs' and ratings' published states).
package unnamed

typealias y14 = kotlinx.coroutines.flow.StateFlow<Any?>
