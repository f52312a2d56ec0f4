// Opens the computer-files folder whose path the holder keeps (MultiActionTask case 12, selector 1).
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class FilesCoroutine(
    private val files: ComputerFiles,
    private val path: StateHolder<*>,
    completion: Continuation<*>?,
    private val selector: Byte,
) : (CoroutineScope, Continuation<Any?>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        ::open.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun open(): Any? {
        files.navigateTo(path.value as String)
        return Unit
    }
}
