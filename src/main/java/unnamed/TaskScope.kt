// kotlinx.coroutines.CoroutineScope that launches the app's suspend lambda classes.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

interface TaskScope : CoroutineScope2 {

    /** launch(block): block is a suspend lambda on the scope (a Function2 of scope and continuation). */
    @Suppress("UNCHECKED_CAST")
    fun launchTask(block: Any): Job = launch(block = block as suspend CoroutineScope.() -> Unit)

    /** The scope's coroutineContext. */
    fun coroutineContext(): CoroutineContext = coroutineContext
}
