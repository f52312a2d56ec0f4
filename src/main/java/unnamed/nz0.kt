// The dialog screen's reference to AgentApiClient.reportMissingToolLabel as a suspend function value (selector 2), for the tool rows.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

class nz0(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val selector: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), jo1 {

    /** [first] is the tool's key, [second] the caller's continuation. */
    @Suppress("UNCHECKED_CAST")
    override fun i(first: Any?, second: Any?): Any? {
        val client = boundReceiver as AgentApiClient
        val key = first as String
        return when (selector) {
            2 -> suspend { client.reportMissingToolLabel(key) }.startCoroutineUninterceptedOrReturn(second as Continuation<Any?>)
            else -> throw IllegalArgumentException("nz0 selector $selector")
        }
    }
}
