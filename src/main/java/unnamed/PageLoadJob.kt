package unnamed

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import io.ktor.client.statement.HttpStatement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Starts the jobs that follow a page load, then collects the page events.
 * The collection never completes, so the job only ends by cancellation.
 */
internal fun pageLoadJob(
    listener: PageLoadListener?,
    state: PageState,
    settings: PageSettings,
    statement: HttpStatement,
    events: PageEvents,
    renderer: PageRenderer,
    content: PageContent,
    timings: PageTimings,
    metrics: PageMetrics,
    theme: PageTheme,
): suspend CoroutineScope.() -> Nothing = {
    val started = Flag()
    val progress = Counter()
    launch(start = CoroutineStart.UNDISPATCHED) { trackPageLoad(state, statement, started, progress) }
    if (listener != null) launch { notifyPageLoad(listener, statement) }
    val session = PageLoadSession(state, settings, statement, this)
    events.collect(
        PageEventCollector(started, progress, state, renderer, statement, content, session, settings, timings, metrics, theme)
    )
}

/** Reads the items for [sources] off the main thread and hands them on when there are any. */
internal fun loadItemsJob(
    sources: List<*>,
    context: Context,
    scope: CoroutineScope,
    consumer: ItemConsumer,
    resources: Resources,
    store: ItemStore,
): suspend CoroutineScope.() -> Unit = {
    val items = withContext(Dispatchers.IO) { readItems(sources, context) }
    if (items.isNotEmpty()) {
        // Only reached with at least one item. withContext has already returned to the caller's
        // dispatcher, so the handing on runs off the IO pool.
        handleLoadedItems(
            scope,
            { openItems(scope, consumer, context, resources) },
            { describeFailure(resources) },
            { saveItems(store, items, resources, scope, consumer, context) },
        )
    }
}

/** Reads the items behind [uri] off the main thread and hands them on when there are any. */
internal fun loadUriItemsJob(
    context: Context,
    uri: Uri,
    scope: CoroutineScope,
    consumer: ItemConsumer,
    resources: Resources,
    store: ItemStore,
): suspend CoroutineScope.() -> Unit = {
    val items = withContext(Dispatchers.IO) { readItems(context, uri) }
    if (items.isNotEmpty()) {
        // As in loadItemsJob, this runs back on the caller's dispatcher and only when items were
        // read.
        handleLoadedItems(
            scope,
            { openItems(scope, consumer, context, resources) },
            { describeFailure(resources) },
            { saveItems(store, items, resources, scope, consumer, context) },
        )
    }
}

/** Moves data from [source] into [channel] until either side is done, then closes the channel. */
internal fun transferJob(
    channel: TransferChannel,
    context: CoroutineContext,
    source: TransferSource,
    target: TransferTarget,
): suspend TransferScope.() -> Unit = {
    channel.use {
        // Shared with ChunkWriter. A negative value stops the loop below.
        val progress = Counter()
        // Stops when the channel closes, the context is cancelled or progress goes negative. use
        // then closes the channel.
        while (channel.isOpen && context.isActive && progress.value >= 0) {
            val read = readAvailable(source, ChunkWriter(progress, channel, this, target, context))
            // A source closed with a cause fails the job with that cause, checked before the
            // end-of-data test.
            source.closedCause?.let { throw it }
            // -1 marks the end of the source and is a normal finish.
            if (read == -1) break
            source.release()
            // Suspend only when nothing is buffered, so data already available is read without
            // waiting.
            if (!source.hasRemaining()) source.awaitData()
        }
    }
}
