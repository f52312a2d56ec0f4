/*
 * A three-argument suspend lambda whose kind byte selects one of three state machines over a
 * SuspendStep. invoke builds a fresh instance with the same handler and kind, stores the first
 * argument in result, and starts invokeSuspend with Unit. Kinds 0 and 1 call proceed on the step.
 * If proceed throws, or later resumes with a failure, they pass a context taken from the step and
 * the error to a three-argument handler, then throw whatever Throwable the handler returns. Kind 2
 * asks a five-argument handler for a Reply and hands any non-null reply to proceedWith, with label
 * recording the suspension point.
 */
package unnamed

class ErrorHandlingContinuation(
    @JvmField val handler: Func,
    completion: Resumable?,
    @JvmField val kind: Byte,
) : SuspendLambdaBase(3, completion), Func3 {

    /**
     * 0 means not yet run. 1 means suspended in proceed (kinds 0 and 1) or in the reply handler
     * (kind 2). 2 means suspended in the error handler (kinds 0 and 1) or in proceedWith (kind 2).
     * Any other value makes invokeSuspend report an illegal state and return null.
     */
    @JvmField
    var label: Byte = 0

    /**
     * Holds the step given to invoke. Kinds 0 and 1 clear it before calling the error handler, and
     * kind 2 clears it before proceedWith, so it is null from those points on.
     */
    @JvmField
    var result: SuspendStep? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The first argument is the step and the third is the completion; the second argument is
        // not read.
        val step = p1 as SuspendStep?
        val create: ErrorHandlingContinuation = when (kind.toInt()) {
            0 -> {
                ErrorHandlingContinuation(handler as Func3, p3 as Resumable?, 0)
            }

            1 -> {
                ErrorHandlingContinuation(handler as Func3, p3 as Resumable?, 1)
            }

            else -> {
                ErrorHandlingContinuation(handler as Func5, p3 as Resumable?, 2)
            }
        }

        create.result = step

        // Passing Unit lets the first throwOnFailure at label 0 go through.
        return create.invokeSuspend(Unit)
    }

    override fun invokeSuspend(resumeValue: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val bx = result
                val outcome: Any?

                if (label.toInt() == 2) {
                    // Resumed after the error handler suspended: its returned value becomes
                    // outcome.
                    ResultChecks.throwOnFailure(resumeValue)
                    outcome = resumeValue
                } else {
                    val ax: Throwable = when (label.toInt()) {
                        0 -> {
                            ResultChecks.throwOnFailure(resumeValue)
                            try {
                                result = bx
                                label = 1
                                // If proceed finishes without suspending, the result is Unit.
                                // Anything proceed throws synchronously is caught and becomes ax.
                                if (bx!!.proceed(this) === SuspendSignal.COROUTINE_SUSPENDED) {
                                    return SuspendSignal.COROUTINE_SUSPENDED
                                }
                                return Unit
                            } catch (e: Throwable) {
                                e
                            }
                        }

                        // Resumed after proceed suspended: a failed result is rethrown by
                        // throwOnFailure and caught, so asynchronous failures reach the same
                        // handler call as synchronous ones.
                        1 -> {
                            try {
                                ResultChecks.throwOnFailure(resumeValue)
                                return Unit
                            } catch (e: Throwable) {
                                e
                            }
                        }

                        else -> {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }

                    // Kind 0 builds the handler's first argument by casting the step's context to
                    // CallHolder and calling it.
                    val coroutineContext = (bx!!.context as CallHolder).call()
                    result = null
                    // label becomes 2 before the handler runs, so a resume after suspension skips
                    // straight to reading its return value.
                    label = 2
                    outcome = (handler as Func3).invoke(coroutineContext, ax, this)

                    if (outcome === SuspendSignal.COROUTINE_SUSPENDED) {
                        return SuspendSignal.COROUTINE_SUSPENDED
                    }
                }

                // The handler returns a Throwable to rethrow or null to swallow the error; for
                // example, returning ax unchanged propagates the original failure.
                val error = outcome as Throwable?

                if (error != null) {
                    throw error
                }
                return Unit
            }

            // Same flow as kind 0, except the handler's context argument wraps the step's context,
            // cast to ServerCall, in a CallWrapper.
            1 -> {
                val bx = result
                val outcome: Any?

                if (label.toInt() == 2) {
                    ResultChecks.throwOnFailure(resumeValue)
                    outcome = resumeValue
                } else {
                    val ax: Throwable = when (label.toInt()) {
                        0 -> {
                            ResultChecks.throwOnFailure(resumeValue)
                            try {
                                result = bx
                                label = 1
                                if (bx!!.proceed(this) === SuspendSignal.COROUTINE_SUSPENDED) {
                                    return SuspendSignal.COROUTINE_SUSPENDED
                                }
                                return Unit
                            } catch (e: Throwable) {
                                e
                            }
                        }

                        1 -> {
                            try {
                                ResultChecks.throwOnFailure(resumeValue)
                                return Unit
                            } catch (e: Throwable) {
                                e
                            }
                        }

                        else -> {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }

                    val coroutineContext = CallWrapper(bx!!.context as ServerCall)
                    result = null
                    label = 2

                    outcome = (handler as Func3).invoke(coroutineContext, ax, this)

                    if (outcome === SuspendSignal.COROUTINE_SUSPENDED) {
                        return SuspendSignal.COROUTINE_SUSPENDED
                    }
                }

                val error = outcome as Throwable?

                if (error != null) {
                    throw error
                }
                return Unit
            }

            else -> {
                val bx = result
                val value: Any?
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(resumeValue)

                        val replyHandler = handler as Func5
                        val scope = HandlerScope()
                        val context = bx!!.context
                        val subject = bx.subject()
                        // The status comes from the server call's attributes under
                        // StatusInfoKey.key and may be null.
                        val status = (bx.context as ServerCall).attributes.lookup(StatusInfoKey.key) as StatusInfo?

                        result = bx
                        // label 1 is set before the handler call, so a suspended handler resumes
                        // in branch 1 with its reply as resumeValue.
                        label = 1

                        value = replyHandler.invoke(
                            scope,
                            context,
                            subject,
                            status,
                            this,
                        )

                        if (value === SuspendSignal.COROUTINE_SUSPENDED) {
                            return SuspendSignal.COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        ResultChecks.throwOnFailure(resumeValue)
                        value = resumeValue
                    }

                    2 -> {
                        ResultChecks.throwOnFailure(resumeValue)
                        return Unit
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // A null reply ends the call without proceedWith. Otherwise label 2 means the
                // resume after proceedWith only checks for failure and returns Unit.
                val reply = value as Reply?
                if (reply == null) {
                    return Unit
                } else {
                    result = null
                    label = 2
                    return if (bx!!.proceedWith(this, reply) === SuspendSignal.COROUTINE_SUSPENDED) {
                        SuspendSignal.COROUTINE_SUSPENDED
                    } else {
                        Unit
                    }
                }
            }
        }
    }
}
