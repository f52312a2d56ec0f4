// The pieces FileEventQueue works with: its interface, context, settings, limits, tasks, connectivity and flush outcomes.
package unnamed

import com.posthog.internal.PostHogDateProvider
import java.io.File
import java.util.Date
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import kotlin.random.Random

/** A queue of items sent in batches: add stores one, flush sends, start begins the periodic flush. */
interface EventQueue {
    fun add(event: Any?)

    fun flush()

    /** The number of queued items once it has reached the flush threshold, else null. */
    fun sizeIfFull(): Int?

    fun start()
}

/** The queue's clock: the SDK's date provider with the two reads the queue makes. */
interface QueueClock : PostHogDateProvider {
    fun now(): Date = currentDate()

    fun secondsFromNow(seconds: Int): Date = addSecondsToCurrentDate(seconds)
}

/** What a queue shares with the rest of the SDK: its logger, clock, cache folder name and connectivity. */
class QueueContext(
    @JvmField val logger: Logger,
    @JvmField val clock: QueueClock,
    @JvmField val cacheDirName: String,
    @JvmField val connectivity: Connectivity?,
)

/**
 * How a queue stores and sends its items. The sizes are read from the context; reader and writer
 * (de)serialize one item per file; sender sends a batch and answers a FlushResult (or throws a
 * FlushException); retryKey gives an item's key for retryKeys; isRetryable judges a status code.
 */
class QueueSettings(
    @JvmField val itemName: String,
    @JvmField val cacheRoot: String?,
    @JvmField val maxBatchSize: fo1,
    @JvmField val flushThreshold: fo1,
    @JvmField val maxQueueSize: fo1,
    @JvmField val flushIntervalSeconds: fo1,
    @JvmField val maxBatchBytes: Long?,
    @JvmField val maxQueueBytes: Long?,
    @JvmField val isBlocking: fo1,
    @JvmField val reader: fo1,
    @JvmField val writer: jo1,
    @JvmField val describe: fo1,
    @JvmField val sender: fo1,
    @JvmField val retryKey: fo1?,
    @JvmField val isRetryable: fo1,
    @JvmField val canBatchTogether: jo1?,
)

/** The batch size and flush threshold a queue works with; the batch size shrinks after a 413. */
class FileLimits {
    @JvmField var batchSize: Int = 1

    @JvmField var flushThreshold: Int = 1
}

/** Merged lambda class; selector 9 is the backoff's jitter sample: a random number in [0, 1). */
class BackoffPolicy(private val selector: Byte) : un1 {
    override fun b(): Any = Random.nextDouble()
}

/** A send's outcome: the keys whose items are kept for a retry, and the delay the server asked for. */
class FlushResult(
    @JvmField val retryKeys: Set<String>,
    @JvmField val retryAfterSeconds: Int?,
)

/** A send the server answered with an error status (and, where it said, a retry delay). */
class FlushException(
    @JvmField val status: Int,
    @JvmField val retryAfterSeconds: Int?,
    message: String? = null,
) : RuntimeException(message ?: "Send failed with status $status")

/** Whether a failed send's items are dropped. */
object FlushFailurePolicy {
    /**
     * A 413 halves the batch size and keeps the items while more than one was sent; a single item
     * too large, or a status that is not retryable, is dropped.
     */
    @JvmStatic
    fun shouldDrop(
        e: FlushException,
        limits: FileLimits,
        count: Int,
        logger: Logger,
        isRetryable: fo1,
        itemName: String,
    ): Boolean {
        if (e.status == 413) {
            if (count > 1) {
                limits.batchSize = maxOf(1, count / 2)
                logger.d("Batch of $count $itemName too large, sending ${limits.batchSize} at a time.")
                return false
            }
            logger.d("A single $itemName is too large, it is dropped.")
            return true
        }
        if (isRetryable.k(e.status) as Boolean) return false
        logger.d("Sending $count $itemName failed with status ${e.status}, they are dropped.")
        return true
    }
}

/** File and executor helpers of the queue. */
object FileUtils {
    /** Runs the task on the executor; a shut-down executor drops it. */
    @JvmStatic
    fun submit(executor: ExecutorService, task: Runnable) {
        try {
            executor.submit(task)
        } catch (e: RejectedExecutionException) {
        }
    }

    /** Deletes the file, logging a failure. */
    @JvmStatic
    fun delete(context: QueueContext, file: File) {
        try {
            if (file.exists() && !file.delete()) context.logger.d("File: ${file.name} could not be deleted.")
        } catch (e: Throwable) {
            context.logger.d("File: ${file.name} failed to delete: $e.")
        }
    }

    @JvmStatic
    fun coerceIn(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /** Whether dir is an existing, readable folder. */
    @JvmStatic
    fun isUsableDirectory(context: QueueContext, dir: File): Boolean {
        try {
            return dir.isDirectory && dir.canRead()
        } catch (e: Throwable) {
            context.logger.d("Cannot read ${dir.name}: $e.")
            return false
        }
    }
}

/** Merged lambda class; selector 22 orders cached files oldest first (last modified, then name). */
class FileComparator(private val selector: Byte) : Comparator<File> {
    override fun compare(a: File, b: File): Int =
        compareValuesBy(a, b, { it.lastModified() }, { it.name })
}

/** Stores one event on the queue's executor: selector 0 (a blocking add) flushes at once when due. */
class AddEventTask(private val queue: FileEventQueue, private val event: Any?, private val selector: Byte) : Runnable {
    override fun run() {
        queue.persistEvent(event, selector.toInt() == 0)
    }
}

/** A flush on the queue's executor: loads the cache, then sends while not paused and online. */
class FlushRunnable(private val queue: FileEventQueue, private val selector: Byte) : Runnable {
    override fun run() {
        queue.ensureLoaded()
        if (!queue.canFlush()) {
            queue.flushing.set(false)
            return
        }
        val connectivity = queue.context.connectivity
        if (connectivity != null && !connectivity.isConnected()) {
            queue.context.logger.d("Network isn't connected.")
            queue.flushing.set(false)
            return
        }
        queue.handleFlushResult(ConnectivityCallback(queue, 1))
    }
}

/** The periodic flush. */
class FlushTimerTask(private val queue: FileEventQueue, private val selector: Byte) : TimerTask() {
    override fun run() {
        queue.flush()
    }
}

/**
 * Merged lambda class on the queue: selector 0 is the connectivity listener (flushes when the
 * network is back), selector 1 sends the next batch and answers whether files were kept for retry.
 */
class ConnectivityCallback(private val queue: FileEventQueue, private val selector: Byte) : un1, Runnable {
    override fun b(): Any = queue.flushNextBatch()

    override fun run() {
        queue.flush()
    }
}

/** The network state the queue checks; refresh tells the listeners when the network is up. */
abstract class Connectivity {
    @JvmField val lock = Any()

    @JvmField val listeners: MutableList<Runnable> = ArrayList()

    abstract fun isConnected(): Boolean

    fun refresh() {
        if (!isConnected()) return
        val current = synchronized(lock) { listeners.toList() }
        current.forEach { it.run() }
    }
}
