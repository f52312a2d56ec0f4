// kotlinx.coroutines.flow.FlowCollector (the receiver of a flow { } block) under another name.
package unnamed

typealias FlowCollectorRef = kotlinx.coroutines.flow.FlowCollector<Any?>
