// The app root's loader block (selector 1): waits for the client that the start-up builds.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class fn2(
    private val source: Deferred<*>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val selector: Int,
) : DialogEffect() {
    override suspend fun run(scope: CoroutineScope): Any? = when (selector) {
        1 -> source.await()
        else -> throw IllegalArgumentException("fn2 selector $selector")
    }
}
