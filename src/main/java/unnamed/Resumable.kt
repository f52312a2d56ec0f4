// kotlin.coroutines.Continuation under the names the suspend-lambda frames give their completion.
package unnamed

typealias Resumable = kotlin.coroutines.Continuation<Any?>
typealias TaskContinuation = kotlin.coroutines.Continuation<Any?>
