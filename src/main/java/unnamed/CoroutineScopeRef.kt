package unnamed

/** kotlinx.coroutines.CoroutineScope under another name (a suspend lambda's receiver). */
typealias CoroutineScopeRef = kotlinx.coroutines.CoroutineScope
