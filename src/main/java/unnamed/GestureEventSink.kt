// The channel a drag node sends its gesture events to (kotlinx SendChannel).
package unnamed

typealias GestureEventSink = kotlinx.coroutines.channels.SendChannel<GestureEvent>
