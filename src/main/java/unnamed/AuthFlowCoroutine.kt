/*
 * Runs one of several two-step coroutine bodies, chosen by label. invoke builds a fresh instance
 * through create, which copies the captured fields and stores the call's argument, then starts it
 * with invokeSuspend. On first entry flag is false, and a body sets flag just before its single
 * suspending call and returns COROUTINE_SUSPENDED if that call suspends. On resumption with flag
 * set, it only checks the result with throwOnFailure and finishes. The fields primary, secondary
 * and tertiary hold different values for each kind.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.util.Log
import com.zalsano.app.plus.R
import java.util.concurrent.CancellationException

/**
 * Suspend lambda that carries several coroutine bodies. [label] selects the body to run and
 * [flag] records whether that body has already suspended once. Kinds 4, 5, 6, 7, 14 and 16 are kept
 * (README: the others are cut).
 */
class AuthFlowCoroutine : SuspendLambdaBase, BinaryFunction {
    /**
     * One of 4, 5, 6, 7, 14 and 16. Any other value takes the else branch (16) in all three dispatching
     * methods.
     */
    @JvmField
    val label: Byte

    /**
     * Holds the context for kind 4, the session for 5, the AuthRequest argument for 6 (cleared
     * before suspending), the fallback for 7, the failure-to-message function for 14 and Resources
     * otherwise.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Set only by the constructors: the resource to close for 4, the token store for 6, the busy
     * flag for 7, the message sink for 14 and the Context otherwise.
     */
    @JvmField
    val tertiary: Any?

    @JvmField
    var flag: Boolean = false

    /**
     * Holds the scope argument for 4, the token for 5, the realm id for 6, the action for 7 and 14
     * and the MessageHost otherwise.
     */
    @JvmField
    var primary: Any? = null

    override fun invoke(value: Any?, continuation: Any?): Any? {
        val unit = UnitValue.INSTANCE
        // Each call runs on a new copy from create, so the receiver's own flag and fields stay
        // unchanged. The argument must be a String for 5, an AuthRequest for 6 and a
        // CoroutineScope2 otherwise, or the cast throws.
        return when (label.toInt()) {
            4 -> (create(continuation as CoroutineContinuation?, value as CoroutineScope2?) as AuthFlowCoroutine).invokeSuspend(unit)
            5 -> (create(continuation as CoroutineContinuation?, value as String?) as AuthFlowCoroutine).invokeSuspend(unit)
            6 -> (create(continuation as CoroutineContinuation?, value as AuthRequest?) as AuthFlowCoroutine).invokeSuspend(unit)
            7 -> (create(continuation as CoroutineContinuation?, value as CoroutineScope2?) as AuthFlowCoroutine).invokeSuspend(unit)
            14 -> (create(continuation as CoroutineContinuation?, value as CoroutineScope2?) as AuthFlowCoroutine).invokeSuspend(unit)
            else -> (create(continuation as CoroutineContinuation?, value as CoroutineScope2?) as AuthFlowCoroutine).invokeSuspend(unit)
        }
    }

    /**
     * Copies the kind's captured values into a new instance with the same label, wired to the
     * given completion.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val captured = tertiary
        when (label.toInt()) {
            4 -> {
                val copy = AuthFlowCoroutine(secondary as CoroutineContext2?, captured as ResourceHandle?, completion, 4)
                copy.primary = value
                return copy
            }
            5 -> {
                val copy = AuthFlowCoroutine(secondary as AuthSession?, captured as AuthConfig?, completion, 5)
                copy.primary = value
                return copy
            }
            6 -> {
                // The realm id stays in primary, so the argument goes into secondary instead.
                val copy = AuthFlowCoroutine(primary as String?, captured as TokenStore?, completion)
                copy.secondary = value
                return copy
            }
            // Kinds 7, 14 and the fallback ignore the argument.
            7 -> return AuthFlowCoroutine(primary as UnaryFunction?, secondary as NullaryFunction?, captured as MutableFlag?, completion, 7)
            14 -> return AuthFlowCoroutine(primary as UnaryFunction?, secondary as UnaryFunction?, captured as UnaryFunction?, completion, 14)
            else -> return AuthFlowCoroutine(primary as MessageHost?, secondary as Resources?, captured as Context?, completion, 16)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        val captured = tertiary
        when (label.toInt()) {
            4 -> {
                val resource = captured as ResourceHandle
                val scope = primary as CoroutineScope2?
                if (flag) {
                    // On resume, a failed join rethrows after closing the resource; success falls
                    // through to the final close.
                    try {
                        SharedFunctions.throwOnFailure(result)
                    } catch (e: Throwable) {
                        // Failures while closing are ignored.
                        try {
                            resource.close()
                        } catch (ignored: Throwable) {
                        }
                        throw e
                    }
                } else {
                    SharedFunctions.throwOnFailure(result)
                    try {
                        // flag is set before join so that the resumed call takes the branch above.
                        // A failure in jobOf or join closes the resource and rethrows.
                        val job = CoroutineHelpers.jobOf(secondary as CoroutineContext2?)
                        primary = scope
                        flag = true
                        if (job.join(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        try {
                            resource.close()
                        } catch (ignored: Throwable) {
                        }
                        throw e
                    }
                }
                // The resource is closed once on every normal finish, whether join completed at
                // once or later, and close errors are swallowed.
                try {
                    resource.close()
                } catch (ignored: Throwable) {
                }
                return unit
            }
            5 -> {
                val token = primary as String?
                if (flag) {
                    SharedFunctions.throwOnFailure(result)
                    return unit
                }
                SharedFunctions.throwOnFailure(result)
                val session = secondary as AuthSession?
                primary = null
                flag = true
                if (SharedFunctions.signIn(session, "https://id.sample-app.example/realms/prod", token, this) === suspended) {
                    return suspended
                }
                return unit
            }
            6 -> {
                val refreshed: Any?
                if (flag) {
                    SharedFunctions.throwOnFailure(result)
                    refreshed = result
                } else {
                    val request = secondary as AuthRequest
                    SharedFunctions.throwOnFailure(result)
                    val client = request.client
                    // If the client's realm id differs from the captured one, the body returns
                    // null without refreshing. For example, a captured "a" against a realm "b"
                    // yields null.
                    if (client.config().account().realm().id != primary as String?) {
                        return null
                    }
                    val store = captured as TokenStore
                    val token = request.token
                    val current = token?.value
                    // The request is no longer needed after its token value is read, so it is
                    // released before the refresh suspends.
                    secondary = null
                    flag = true
                    refreshed = store.refresh(current, this)
                    if (refreshed === suspended) {
                        return suspended
                    }
                }
                // The refresh result, whether direct or resumed, is wrapped in a TokenValue, and a
                // null result stays null.
                val value = refreshed as String?
                if (value != null) {
                    return TokenValue(value)
                }
                return null
            }
            7 -> {
                val busy = captured as MutableFlag
                // flag is read once because the action sets it before running. Any later throw
                // still sees the original state.
                val resumed = flag
                if (!resumed) {
                    SharedFunctions.throwOnFailure(result)
                }
                try {
                    try {
                        if (resumed) {
                            SharedFunctions.throwOnFailure(result)
                        } else {
                            val action = primary as UnaryFunction
                            flag = true
                            if (action.invoke(this) === suspended) {
                                return suspended
                            }
                        }
                    } catch (e: CancellationException) {
                        // Cancellation propagates without running the fallback, while other
                        // exceptions run secondary instead of failing.
                        throw e
                    } catch (e: Exception) {
                        (secondary as NullaryFunction).invoke()
                    }
                } catch (e: Throwable) {
                    // The busy flag is reset to false on every exit except suspension, including
                    // rethrown cancellation.
                    busy.setValue(false)
                    throw e
                }
                busy.setValue(false)
                return unit
            }
            14 -> {
                // On success the body returns at once. A non-cancellation exception, thrown by the
                // action or delivered on resume, becomes failure and is reported below.
                val failure: Exception = if (flag) {
                    try {
                        SharedFunctions.throwOnFailure(result)
                        return unit
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        e
                    }
                } else {
                    SharedFunctions.throwOnFailure(result)
                    try {
                        val action = primary as UnaryFunction
                        flag = true
                        if (action.invoke(this) === suspended) {
                            return suspended
                        }
                        return unit
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        e
                    }
                }
                Log.w("Sections", "A section's action failed", failure)
                // The failure is mapped to text, and a null result means nothing is passed to the
                // sink.
                val message = (secondary as UnaryFunction).invoke(failure) as String?
                if (message != null) {
                    (captured as UnaryFunction).invoke(message)
                }
                return unit
            }
            else -> {
                val resources = secondary as Resources
                if (flag) {
                    SharedFunctions.throwOnFailure(result)
                    return unit
                }
                SharedFunctions.throwOnFailure(result)
                val host = primary as MessageHost?
                val text = resources.getString(R.string.spend_load_failed)
                val message = UiMessage(text, null)
                val context = captured as Context?
                flag = true
                // Shows the load-failure text through the host, with no second part in the
                // UiMessage.
                if (AppServices.showMessage(host, message, context, resources, this) === suspended) {
                    return suspended
                }
                return unit
            }
        }
    }

    /**
     * Every constructor passes arity 2 to the base class, matching the two-argument invoke.
     */
    constructor(third: Any?, continuation: CoroutineContinuation?, label: Byte) : super(2, continuation) {
        this.label = label
        this.tertiary = third
    }

    constructor(second: Any?, third: Any?, continuation: CoroutineContinuation?, label: Byte) : super(2, continuation) {
        this.label = label
        this.secondary = second
        this.tertiary = third
    }

    constructor(first: Any?, second: Any?, third: Any?, continuation: CoroutineContinuation?, label: Byte) : super(2, continuation) {
        this.label = label
        this.primary = first
        this.secondary = second
        this.tertiary = third
    }

    /**
     * Used only by create for kind 6. The label is fixed here, and secondary is left null until
     * create fills it.
     */
    constructor(realmId: String?, tokenStore: TokenStore?, continuation: CoroutineContinuation?) : super(2, continuation) {
        label = 6
        primary = realmId
        tertiary = tokenStore
    }
}
