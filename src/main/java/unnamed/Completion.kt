// kotlin.coroutines.Continuation (of any value) under another name.
package unnamed

typealias Completion = kotlin.coroutines.Continuation<*>
