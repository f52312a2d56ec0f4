package unnamed

/** kotlinx.coroutines.CoroutineStart under another name. */
typealias CoroutineStartMode = kotlinx.coroutines.CoroutineStart
