// CoroutineSingletons2 (COROUTINE_SUSPENDED) under another name.
package unnamed

typealias CoroutineMarker = CoroutineSingletons2
