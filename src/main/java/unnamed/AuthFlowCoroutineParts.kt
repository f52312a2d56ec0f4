// The names the merged suspend lambda AuthFlowCoroutine uses: kind 4 (a resource closed once a context's job ends), 5 (the
// sign-in to the realm, AuthFlow.start's body), 6 (the bearer token's refresh after a 401, for the realm only), 7 (an
// action that clears its busy flag on every exit), 16 (the spend load failure notice); and how a caller runs a kind.
package unnamed

import android.content.Context
import android.content.res.Resources
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job

/** What kind 4 closes. */
typealias ResourceHandle = java.io.Closeable

/** join from a state machine: COROUTINE_SUSPENDED or Unit. */
fun Job.join(continuation: Continuation<Any?>): Any? = suspend { join() }.startCoroutineUninterceptedOrReturn(continuation)

/** The authorization kind 5 signs in for (held, not read by its body). */
typealias AuthConfig = ScopeRequest

/** A call answered 401, as kind 6 takes it: the sign-in client whose token it sent, and that token. */
class AuthRequest(@JvmField val client: FlowStateClient, @JvmField val token: TokenValue?)

/** A bearer token's value. */
class TokenValue(@JvmField val value: String)

/** A sign-in client's configuration as kind 6 reads it (config().account().realm().id): its realm, named by its issuer. */
class RealmConfig(@JvmField val id: String) {
    fun account() = this

    fun realm() = this
}

fun FlowStateClient.config() = RealmConfig(FlowStateClient.ISSUER)

/** A notice kind 16 shows: its text, and an action label (none). */
class UiMessage(@JvmField val text: String, @JvmField val action: String?)

object AppServices {
    /** Shows message on host from a state machine: COROUTINE_SUSPENDED or Unit. */
    fun showMessage(host: MessageHost?, message: UiMessage, context: Context?, resources: Resources, continuation: Continuation<Any?>): Any? =
        suspend { host?.show(message.text) }.startCoroutineUninterceptedOrReturn(continuation)
}

/**
 * Kind 5's sign-in (SharedFunctions.signIn): the app's sign-in client (the provider the redirect handler reads too) opens
 * the authorization of issuer for scope, for the session's client id.
 */
fun signInAt(session: AuthSession, issuer: String, scope: String, continuation: Continuation<Any?>): Any? = suspend {
    val singleton = ProviderHolder.provider ?: error("SingletonLokksmithProvider must be initialized via SingletonLokksmithProvider.set()")
    val provider = singleton.delegate?.primary ?: singleton
    provider.signIn.start(provider.context?.let { AuthFlowLauncher(it) }, scope, issuer, session.clientId)
}.startCoroutineUninterceptedOrReturn(continuation)

/** A suspend block as a kind's action (a UnaryFunction invoked with the continuation, as kinds 7 and 14 call it). */
@Suppress("UNCHECKED_CAST")
fun suspendAction(block: suspend () -> Any?): UnaryFunction = object : UnaryFunction {
    override fun invoke(p1: Any?): Any? = block.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
}

/** Runs the kind with value on the caller's continuation and gives its result. */
suspend fun AuthFlowCoroutine.run(value: Any?): Any? = suspendCoroutineUninterceptedOrReturn { invoke(value, it) }
