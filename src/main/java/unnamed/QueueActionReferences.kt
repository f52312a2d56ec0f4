// The queue screen's references to DialogSession's queue calls as suspend function values: ActionReference
// (one argument: stop, delete), ActionReferenceWithArgs (two: edit, move), NoArgActionReference (clear, resume);
// kind picks the call.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("UNCHECKED_CAST")
private fun runSuspend(continuation: Any?, call: suspend () -> Any?): Any? =
    call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

/** Kind 0 stops the turn, any other deletes a queued message; the argument is the id. */
class ActionReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Byte) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), SuspendFunction2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val session = boundReceiver as DialogSession
        val id = p1 as String
        return if (kind == 0.toByte()) runSuspend(p2) { session.stopCommand(id) } else runSuspend(p2) { session.deleteQueued(id) }
    }
}

/** Kind 3 edits a queued message's text, any other moves a queued message to a position. */
class ActionReferenceWithArgs(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Byte) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), ItemModifier {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val session = boundReceiver as DialogSession
        return if (kind == 3.toByte()) {
            runSuspend(p3) { session.editQueued(p1 as QueuedMessageDto, p2 as String) }
        } else {
            runSuspend(p3) { session.moveQueued(p1 as String, p2 as Int) }
        }
    }
}

/** Kind 3 clears the queue, any other resumes it. */
class NoArgActionReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Byte) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), SuspendFunction {
    override fun invoke(p1: Any?): Any? {
        val session = boundReceiver as DialogSession
        return if (kind == 3.toByte()) runSuspend(p1) { session.clearQueue() } else runSuspend(p1) { session.resumeQueue() }
    }
}
