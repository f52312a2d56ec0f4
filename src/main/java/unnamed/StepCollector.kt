// LabelledStateMachine's pieces: a flow collector whose step is invokeSuspend, and the sign-in client's state it reads.
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** A flow collector that hands each value to its invokeSuspend step. */
interface StepCollector<T> : FlowCollector<T> {
    suspend fun invokeSuspend(result: Any?): Any?

    override suspend fun emit(value: T) {
        invokeSuspend(value)
    }
}

/** FlowCollector.emit under the name the chained collectors call it by. */
suspend fun FlowCollector<Any?>.invokeSuspend(value: Any?) = emit(value)

/** The signed-in user: the id token's subject and its claims. */
class SignedInUser(private val subject: String?, private val claims: Map<String, Any?>) {
    fun userId(): String? = subject

    fun details(): Map<String, Any?> = claims
}

/** The sign-in client's state: who is signed in, the last error (an AuthStatus failure), the credentials. */
data class SignInState(val user: SignedInUser?, val error: Any?, val credentials: Credentials?)
