package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** kotlinx.coroutines.CoroutineScope under the names ScopeHandle (the type) and oy (its ContextScope). */
interface ScopeHandle : CoroutineScope

class oy(override val coroutineContext: CoroutineContext) : ScopeHandle {
    override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
