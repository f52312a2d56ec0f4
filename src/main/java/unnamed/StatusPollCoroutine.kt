/*
 * Polling waits on the repository's pending source, then collects its buffered config changes.
 * Fetching returns a terminal status unchanged, and otherwise loads and then fetches.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

suspend fun pollStatus(repository: StatusRepository) {
    with(repository) {
        (source.pending as StatusAwaiter).awaitStatus()
        val signals = ComposeInternal.buffer(
            source = config().changes,
            conflation = -1
        )
        signals.collect(StatusCollector(this, 6))
    }
}

suspend fun fetchStatus(repository: StatusRepository): StatusResult {
    val storage = repository.storage
    if (storage.current() is TerminalStatus) {
        return storage.current()
    }

    try {
        repository.load()
    } catch (e: CancellationException) {
        // Rethrown so cancellation still stops the coroutine, while any other load failure is
        // returned as an error result below.
        throw e
    } catch (e: Throwable) {
        return ErrorResult(e, -1)
    }
    return repository.fetch(false)
}
