// CoroutineSingletons2 (COROUTINE_SUSPENDED) under another name.
package unnamed

typealias CoroutineState = CoroutineSingletons2
