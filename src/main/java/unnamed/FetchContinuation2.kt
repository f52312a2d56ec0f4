/*
 * A one-argument suspend lambda over a PagedLoader and a query, with the kind byte choosing what
 * it does. Kind 0 is a guarded fetch. It reads the loader's SearchState and skips the fetch when
 * already loading, when the query equals the current text, when it exceeds a positive maxLength,
 * or when a query is queued. Otherwise it sets loading, awaits loader.fetch, and clears loading
 * again even if fetch failed. Kind 1 first promotes any queued query to current and then runs a
 * kind-0 instance, while kind 2 runs a kind-0 instance directly; started tells first entry from
 * resume.
 */
package unnamed

class FetchContinuation2(
    @JvmField val loader: PagedLoader,
    @JvmField val query: String,
    completion: Resumable?,
    @JvmField val kind: Byte,
) : SuspendLambdaBase(1, completion), Func1 {

    /**
     * False on first entry. It is set before the suspending call, so a resume takes the other
     * branch.
     */
    @JvmField
    var started: Boolean = false

    override fun invoke(p1: Any?): Any? {
        // Builds a fresh copy bound to the given completion and runs it from the start with Unit.
        return (create(p1 as Resumable?) as FetchContinuation2).invokeSuspend(Unit)
    }

    override fun create(completion: Resumable?): Resumable {
        when (kind.toInt()) {
            0 -> {
                return FetchContinuation2(loader, query, completion, 0)
            }

            1 -> {
                return FetchContinuation2(loader, query, completion, 1)
            }
            else -> {
                return FetchContinuation2(loader, query, completion, 2)
            }
        }
    }

    override fun invokeSuspend(resumeValue: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val state = loader.state
                val failure: Throwable?

                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }

                    failure = try {
                        ResultChecks.throwOnFailure(resumeValue)
                        null
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    ResultChecks.throwOnFailure(resumeValue)

                    val value = state.value as SearchState

                    if (value.loading) return Unit

                    // A missing current entry compares as empty text, so an empty query with no
                    // current entry is skipped as already shown.
                    val realCenterName = value.current?.text ?: ""

                    if (query == realCenterName) return Unit

                    val maxLength = value.maxLength
                    // && binds tighter than ||, so any queued query blocks the fetch whatever its
                    // length. For example, with maxLength 10 an 11-character query is skipped,
                    // while a maxLength of 0 or below turns the length limit off.
                    if (maxLength > 0 && query.length > maxLength || value.queued != null) return Unit

                    // Marks the state as loading while the fetch runs.
                    do {
                        // Compare-and-set retry: it re-reads and copies until no concurrent update
                        // came in between, so fields changed by others are kept.
                        val old = state.value
                    } while (!state.compareAndSet(old, (old as SearchState).copy(loading = true)))

                    // A failure from fetch, whether thrown here or delivered on resume, is held
                    // rather than thrown, so loading is reset first.
                    failure = try {
                        started = true
                        if (loader.fetch(query, this) === SuspendSignal.COROUTINE_SUSPENDED) {
                            return SuspendSignal.COROUTINE_SUSPENDED
                        }
                        null
                    } catch (e: Throwable) {
                        e
                    }
                }

                // Runs on both the immediate-completion and the resume paths, so loading does not
                // stay true after fetch ends.
                do {
                    val old = state.value
                } while (!state.compareAndSet(old, (old as SearchState).copy(loading = false)))

                // Rethrown only after loading is back to false.
                if (failure != null) throw failure
            }

            1 -> {
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }

                    ResultChecks.throwOnFailure(resumeValue)
                } else {
                    ResultChecks.throwOnFailure(resumeValue)
                    started = true
                    val state = loader.state

                    // Promotes a queued query to the current one.
                    do {
                        val old = state.value
                        // With nothing queued, the same state is written back, and the
                        // compare-and-set only confirms nothing changed.
                        var updated = old as SearchState
                        val queued = updated.queued
                        if (queued != null) {
                            updated = updated.copy(current = queued, queued = null)
                        }
                    } while (!state.compareAndSet(old, updated))

                    // The new kind-0 instance has no completion and is passed to SuspendCalls.run
                    // with this. Its guard reads state after the promotion, so it compares the
                    // query against the just-promoted current entry.
                    if (SuspendCalls.run(
                            FetchContinuation2(
                                loader = loader,
                                query = query,
                                completion = null,
                                kind = 0,
                            ),
                            this,
                        ) === SuspendSignal.COROUTINE_SUSPENDED
                    ) {
                        return SuspendSignal.COROUTINE_SUSPENDED
                    }
                }
            }

            else -> {
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }

                    ResultChecks.throwOnFailure(resumeValue)
                } else {
                    ResultChecks.throwOnFailure(resumeValue)
                    started = true
                    // Kind 2 does the guarded fetch without touching the queue.
                    if (SuspendCalls.run(
                            FetchContinuation2(
                                loader = loader,
                                query = query,
                                completion = null,
                                kind = 0,
                            ),
                            this,
                        ) === SuspendSignal.COROUTINE_SUSPENDED
                    ) {
                        return SuspendSignal.COROUTINE_SUSPENDED
                    }
                }
            }
        }

        // Every kind ends with Unit once its work is done.
        return Unit
    }
}
