package unnamed

/** kotlin.coroutines.CoroutineContext under another name. */
typealias CoroutineContext2 = kotlin.coroutines.CoroutineContext
