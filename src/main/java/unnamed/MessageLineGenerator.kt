// The lines of OpExecutionException's message, yielded to a sequence builder: the failed operation's number and cause, then the buffers' items.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class MessageLineGenerator(private val error: OpExecutionException, completion: Continuation<*>?) : (Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val block: suspend SequenceScope<String>.() -> Unit = {
            yield("operation ${error.opNumber}: ${error.cause}")
            for (buffer in listOf(error.source, error.target)) {
                for (index in 0 until buffer.count) {
                    yield("    ${buffer.content[index]}")
                }
            }
        }
        return block.startCoroutineUninterceptedOrReturn(scope as SequenceScope<String>, completion as Continuation<Unit>)
    }
}
