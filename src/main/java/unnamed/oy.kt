package unnamed

import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines.CoroutineScope under the names ScopeHandle (the type) and oy (its ContextScope). */
interface ScopeHandle : wk0

class oy(override val coroutineContext: CoroutineContext) : ScopeHandle {
    override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
