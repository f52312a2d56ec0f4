// kotlinx.coroutines.flow.FlowCollector (of any values) under another name.
package unnamed

typealias EventSink = kotlinx.coroutines.flow.FlowCollector<Any?>
