// CoroutineSingletons2 (COROUTINE_SUSPENDED) under another name.
package unnamed

typealias SuspendSignal = CoroutineSingletons2
