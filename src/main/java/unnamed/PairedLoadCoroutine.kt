/*
 * Starts two loaders in scope and passes the second one the first loader's Deferred. As soon as
 * either finishes, it returns the first loader's result, then cancels both.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.selects.select

private suspend fun pairedLoad(
    scope: CoroutineScope,
    limitStore: LimitStore,
    source: Any,
    target: Any,
    delay: Long,
    limit: Int?,
    listener: Any,
    context: Any,
): Any {
    val first = scope.async {
        LoaderOne(limitStore, source, target, delay, limit, listener, context, null)
    }

    val second = scope.async {
        LoaderTwo(context, limitStore, first, source, null)
    }

    // The task that completes first decides the result
    val outcome = select<Any> {
        first.onAwait { it }
        // If the second loader wins, its own value is dropped and the first loader is still
        // awaited.
        second.onAwait { first.await() }
    }
    // Cancelling a completed Deferred has no effect, so this only stops a loader that is still
    // running.
    first.cancel()
    second.cancel()

    return outcome
}
