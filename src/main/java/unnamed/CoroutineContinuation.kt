// kotlin.coroutines.Continuation under another name.
package unnamed

typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>
