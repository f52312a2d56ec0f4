/*
 * Runs one of four dialog-loading coroutine bodies, picked by field, as a hand-written
 * continuation. Variant 0 asks model.api to load fresh data, 1 fetches the turn limit and stores
 * the page's items in model.items, and 2 fetches prices and stores the result in model.spend. Any
 * other value runs TitleLoadTask for model.title and only logs failures. Each body makes one
 * suspending call, and started tells invokeSuspend whether it is the first entry or a resume after
 * that call returned COROUTINE_SUSPENDED.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Class: DialogLoadTask

class DialogLoadTask(
    val model: DialogModel,
    completion: kj0?,
    // Selects which of the merged coroutine bodies runs.
    val field: Byte,
) : CoroutineImpl(2, completion), SuspendFunction2<CoroutineScope2, kj0, Any?> {
    /**
     * Set just before the suspending call, so the next invokeSuspend, which carries that call's
     * result, takes the resume branch instead of starting the call again.
     */
    var started: Boolean = false

    override fun invoke(scope: CoroutineScope2, continuation: kj0): Any? {
        // A fresh instance per invocation keeps started separate for each run.
        return (create(continuation, scope) as DialogLoadTask).invokeSuspend(Unit)
    }

    /**
     * The scope argument is not kept; only model, field and the new completion carry over.
     */
    override fun create(continuation: kj0?, value: Any?): kj0 {
        return unnamed.DialogLoadTask(
            model = model,
            completion = continuation,
            field = field
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        val marker: Any? = COROUTINE_SUSPENDED
        when (field) {
            0.toByte() -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(result)
                    val api = model.api
                    started = true
                    // If loadFresh suspends, its marker is returned so the caller suspends too; a
                    // direct result is dropped and the body ends with Unit.
                    api.loadFresh(this).takeIf { it === marker }?.let { return it }
                }
                true -> {
                    when (started) {
                        false -> {
                            ErrorUtils2.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        true -> {
                            ResultUtils.throwOnFailure(result)
                        }
                    }
                }
            }
            2.toByte() -> {
                // response is the call's value, either returned directly or delivered as the
                // resumed result; only a Success updates model.spend, so any other response leaves
                // the previous value in place.
                val response: Any? = when (started) {
                    false -> {
                        ResultUtils.throwOnFailure(result)
                        val config = model.config
                        started = true
                        val fetched = PageRepository(config.httpClient).fetchPrices(config.credentials, this)
                        if (fetched === marker) {
                            return marker
                        }
                        fetched
                    }
                    true -> {
                        when (started) {
                            false -> {
                                ErrorUtils2.fail("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            true -> {
                                ResultUtils.throwOnFailure(result)
                            }
                        }
                        result
                    }
                }
                (response as? Success<*>)?.let { fresh ->
                    model.spend.value = fresh.value as SpendInfo
                }
            }
            1.toByte() -> {
                // This follows the same shape as variant 2: a Success is read as ItemsPage and its
                // items replace model.items, and any other response changes nothing.
                val response: Any? = when (started) {
                    false -> {
                        ResultUtils.throwOnFailure(result)
                        val config = model.config
                        started = true
                        val fetched = PageRepository(config.httpClient).getTurnLimit(config.credentials, this)
                        if (fetched === marker) {
                            return marker
                        }
                        fetched
                    }
                    true -> {
                        when (started) {
                            false -> {
                                ErrorUtils2.fail("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            true -> {
                                ResultUtils.throwOnFailure(result)
                            }
                        }
                        result
                    }
                }
                (response as? Success<*>)?.let { list ->
                    model.items.value = (list.value as ItemsPage).items
                }
            }
            else -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(result)
                    // Only CancellationException is rethrown, so cancelling still stops the
                    // coroutine; any other exception from starting the title load is logged and
                    // the task completes with Unit.
                    try {
                        val handler = model.config.handler
                        val string = model.title
                        started = true
                        CoroutineHelpers.runInScope(
                            TitleLoadTask(handler, string, null, 1.toByte()),
                            this
                        ).takeIf { it === marker }?.let { return it }
                    } catch (error: CancellationException) {
                        throw error
                    } catch (error: Exception) {
                        Log.w("DialogModel", "The dialog's title did not load", error)
                    }
                }
                true -> {
                    when (started) {
                        false -> {
                            ErrorUtils2.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        true -> {}
                    }
                    // On resume, a failed title load arrives as the result; throwOnFailure raises
                    // it here so it is logged the same way.
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (error: CancellationException) {
                        throw error
                    } catch (error: Exception) {
                        Log.w("DialogModel", "The dialog's title did not load", error)
                    }
                }
            }
        }
        return Unit
    }
}
