// CoroutineSingletons2 (COROUTINE_SUSPENDED) under another name.
package unnamed

typealias xk0 = CoroutineSingletons2
