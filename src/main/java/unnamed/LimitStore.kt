/*
 * Holds four untyped fields whose meaning is fixed by the quality tag each constructor sets, so
 * one class serves as an HTTP call dispatcher, a file uploader, a note feed, a model store, a
 * per-dimension vector animation, a socket wrapper and several plainer holders. Each method casts
 * the fields to the types of its own layout, so it only works on an instance built by the matching
 * constructor. Uploads run upload, uploadWithFallback, the companion uploadOnce and presign, then
 * uploadMultipart with uploadParts or uploadSinglePart, and retrying wraps each confirmation.
 * Calls are dispatched by the companion promoteAndExecute, which moves calls between deques under
 * the instance lock and submits them to the executor from executorService. Depending on the
 * layout, access is serialized by the instance monitor, a separate lock object, a Mutex or a
 * MutableStateFlow.
 */
package unnamed

import android.content.Context
import java.io.File
import java.io.IOException
import java.io.InterruptedIOException
import java.net.Socket
import java.util.ArrayDeque
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * SocketStreams is served by source() and sink() in the quality 3 layout, and VectorAnimation by
 * durationNanos, valueAt, velocityAt and endVelocity in the quality 18 layout.
 */
class LimitStore : SocketStreams, VectorAnimation {

    /**
     * Layout tag. Methods never check it, except toString; a method called on an instance of
     * another layout fails on its first cast, or on a !! of a null field.
     */
    @JvmField
    var quality: Byte = 0

    /**
     * The four fields are public, so code outside this class may assign them; their types depend
     * on the constructor that ran.
     */
    @JvmField
    var minWidth: Any? = null

    @JvmField
    var minHeight: Any? = null

    @JvmField
    var bindAddress: Any? = null

    @JvmField
    var minScaleAdjustment: Any? = null

    /**
     * The tag alone picks the layout here. Tag 9 leaves all four fields null, and tag 5 leaves
     * minWidth null until executorService fills it.
     */
    constructor(r: Byte) {
        quality = r
        when (r.toInt()) {
            1 -> {
                minWidth = LinkedHashMap<Any?, Any?>()
                // The lazies capture this, so their initializers run against the fully built
                // instance on first access; lazy() without a mode synchronizes that first
                // computation.
                minHeight = lazy(StoreLazyInit(this, 0.toByte()))
                bindAddress = lazy(StoreLazyInit(this, 1.toByte()))
                minScaleAdjustment = lazy(StoreDefaultInit(this))
            }
            5 -> {
                // Dispatcher layout: minHeight holds ready async calls, bindAddress holds running
                // async calls and minScaleAdjustment holds running sync calls. promoteAndExecute
                // changes all three only while holding the instance lock.
                minHeight = ArrayDeque<QueuedCall>()
                bindAddress = ArrayDeque<QueuedCall>()
                minScaleAdjustment = ArrayDeque<ClientCall>()
            }
            7 -> {
                // A WrappedSource is unwrapped to its inner value; any other SharedSource is
                // wrapped in a SourceAdapter instead.
                val value = (SharedDefaults.instance.sourceProvider as Lazy<*>).value as SharedSource
                minWidth = if (value is WrappedSource) value.inner else SourceAdapter(value)
                minHeight = ConcurrentHashMap<Any?, Any?>()
                bindAddress = ConcurrentHashMap<Any?, Any?>()
                minScaleAdjustment = ConcurrentHashMap<Any?, Any?>()
            }
            9 -> {
            }
            10 -> {
                // Only bindAddress is set, to a callback that refers back to this instance.
                bindAddress = StoreCallback(this, 12.toByte())
            }
            20 -> {
                // Copy-on-write lists let readers iterate while other threads add or remove
                // entries, at the cost of copying the list on each write.
                minWidth = CopyOnWriteArrayList<Any?>()
                minHeight = CopyOnWriteArrayList<Any?>()
                bindAddress = CopyOnWriteArrayList<Any?>()
                minScaleAdjustment = CopyOnWriteArrayList<Any?>()
            }
            else -> {
                minWidth = LinkedHashMap<Any?, Any?>()
                minHeight = LinkedHashMap<Any?, Any?>()
                bindAddress = LinkedHashMap<Any?, Any?>()
                // Fallback layout for any tag not listed above: three insertion-ordered maps plus
                // a factory.
                minScaleAdjustment = DefaultFactory(27.toByte())
            }
        }
    }

    /**
     * Drains the scanner into two lists. Every token goes into tokens, with its position;
     * non-trivia tokens also go into significantTokens, with their position there, and trivia get
     * -1. Example: ident, trivia, ident get indices 0, 1, 2 and significant indices 0, -1, 1.
     */
    constructor(scanner: TokenScanner) {
        quality = 8
        val tokens = ArrayList<ScannedToken>()
        val significantTokens = ArrayList<ScannedToken>()
        while (true) {
            val token = scanner.token ?: break
            val isTrivia = token.equals(TokenTypes.TRIVIA)
            val scanned = ScannedToken(
                scanner.token,
                scanner.tokenStart,
                scanner.tokenEnd,
                tokens.size,
                if (isTrivia) -1 else significantTokens.size
            )
            tokens.add(scanned)
            if (!isTrivia) {
                significantTokens.add(scanned)
            }
            // Promotes the lookahead to the current token and starts its span at the previous
            // token's end. advance() is skipped once the lookahead is null, so the next pass reads
            // null and leaves the loop.
            scanner.token = scanner.nextToken
            val next = scanner.token
            scanner.tokenStart = scanner.tokenEnd
            if (next != null) {
                scanner.advance()
            }
        }
        minWidth = tokens
        minHeight = significantTokens
        bindAddress = scanner.source
        minScaleAdjustment = MarkIndex.of(scanner.startMarks, scanner.endMarks)
        // Both lists are checked after the loop: a token whose stored index differs from its list
        // position throws ScanException.
        for (index in 0 until tokens.size) {
            if (tokens[index].index != index) {
                throw ScanException("")
            }
        }
        for (index in 0 until significantTokens.size) {
            if (significantTokens[index].significantIndex != index) {
                throw ScanException("")
            }
        }
    }

    /**
     * Replay buffer layout: options for logging, the buffer directory, an entry list and a plain
     * object that clearBuffer and size lock on.
     */
    constructor(options: SdkOptions, directory: File) {
        quality = 12
        minWidth = options
        minHeight = directory
        bindAddress = ArrayList<Any?>()
        minScaleAdjustment = Any()
    }

    /**
     * An unlimited channel never suspends senders. The completion hook is registered only if the
     * scope's context has a Job; without one, nothing is registered.
     */
    constructor(scope: CoroutineScope, onComplete: Finisher, onUndelivered: Undelivered, consumer: Consumer) {
        quality = 14
        minWidth = scope
        minHeight = consumer
        bindAddress = Channel<Any?>(Channel.UNLIMITED)
        minScaleAdjustment = ValueBox(8.toByte())
        val job = scope.coroutineContext[Job]
        job?.invokeOnCompletion(CompletionHook(onComplete, this, onUndelivered, 1.toByte()))
    }

    /**
     * Model store layout; the ModelLock is the monitor that obtain holds while it reads or
     * replaces entries.
     */
    constructor(store: ModelStore, factory: ModelFactory, extras: Extras) {
        quality = 19
        minWidth = store
        minHeight = factory
        bindAddress = extras
        minScaleAdjustment = ModelLock(7.toByte())
    }

    @Throws(IOException::class)
    constructor(obj: Socket) {
        quality = 3
        minWidth = obj
        minHeight = AtomicInteger()
        bindAddress = SocketSource(this)
        minScaleAdjustment = SocketSink(this)
    }

    constructor(name: String, mark: TimeMark) {
        quality = 16
        minWidth = name
        minHeight = mark
        bindAddress = null
        minScaleAdjustment = null
    }

    /**
     * Upload client layout, used by presign, uploadParts, uploadDirect, the upload methods and the
     * completion calls.
     */
    constructor(client: HttpClient, config: ApiConfig, preference: StreamPreference) {
        quality = 17
        val settings = UploadSettings()
        minWidth = client
        minHeight = config
        bindAddress = preference
        minScaleAdjustment = settings
    }

    /**
     * Feed layout: loadNotes, refreshLatest and markLatestSeen write the mutable flow, and
     * minScaleAdjustment exposes the same state read-only.
     */
    constructor(client: HttpClient, config: ApiConfig) {
        quality = 11
        minWidth = client
        minHeight = config
        val state = MutableStateFlow(FeedState(null, null, false))
        bindAddress = state
        minScaleAdjustment = state.asStateFlow()
    }

    /**
     * Only the application context is kept, so the loader does not hold an Activity or other
     * short-lived context.
     */
    constructor(bgView: Context) {
        quality = 6
        minWidth = bgView.applicationContext
        minHeight = LoaderDefaults.DEFAULT
        bindAddress = null
        minScaleAdjustment = ExtrasBuilder()
    }

    constructor(coordinator: Coordinator) {
        quality = 4
        minWidth = coordinator
        minHeight = CoordinatorListener(this)
        bindAddress = PendingQueue()
        minScaleAdjustment = stateOf(false)
    }

    /**
     * Same shape as the feed layout, but the flow starts from a SyncState.
     */
    constructor(client: HttpClient, config: ApiConfig, marker: Byte) {
        quality = 15
        minWidth = client
        minHeight = config
        val state = MutableStateFlow(SyncState(false, null))
        bindAddress = state
        minScaleAdjustment = state.asStateFlow()
    }

    constructor(target: Any?, first: Mapper, second: Mapper, equivalence: Equivalence) {
        quality = 13
        minWidth = target
        minHeight = first
        bindAddress = second
        minScaleAdjustment = equivalence
    }

    /**
     * Storage layout for ensureInitialized: a Mutex, a deferred that completes once setup is done,
     * and a private mutable copy of the migration list.
     */
    constructor(engine: StorageEngine, migrations: List<*>) {
        quality = 2
        minScaleAdjustment = engine
        minWidth = Mutex()
        minHeight = CompletableDeferred<Unit>()
        bindAddress = migrations.toMutableList()
    }

    /**
     * Only the per-dimension animations are set here. valueAt, velocityAt and endVelocity create
     * their output vectors in the other three fields on first use.
     */
    constructor(animations: FloatAnimations) {
        quality = 18
        minWidth = animations
    }

    /**
     * Wraps one FloatSpec so the same spec drives every dimension.
     */
    constructor(spec: FloatSpec) : this(UniformAnimations(spec, 6.toByte()))

    /**
     * Only the socket layout has its own text, which is the socket's; every other layout uses
     * Object.toString.
     */
    override fun toString(): String {
        when (quality.toInt()) {
            3 -> {
                return (minWidth as Socket).toString()
            }
            else -> {
                return super.toString()
            }
        }
    }

    /**
     * Builds the executor on first use, under the instance lock so that concurrent callers share
     * one pool. Zero core threads, an unbounded maximum and a SynchronousQueue hand each task to
     * an idle thread or a new one, and a thread idle for 60 seconds ends.
     */
    @Synchronized
    fun executorService(): ExecutorService {
        var autoThreadPoolExecutor = minWidth as ThreadPoolExecutor?

        if (autoThreadPoolExecutor == null) {
            val workQueue = SynchronousQueue<Runnable>()
            autoThreadPoolExecutor =
                ThreadPoolExecutor(
                    0,
                    Int.MAX_VALUE,
                    60L,
                    TimeUnit.SECONDS,
                    workQueue,
                    NamedThreadFactory(HttpCommon.clientName + " Dispatcher", false)
                )
            minWidth = autoThreadPoolExecutor
        }
        return autoThreadPoolExecutor
    }

    /**
     * Searches running calls first, then ready calls, and returns the first one whose URL host
     * equals host. It has no lock of its own; promoteAndExecute calls it while holding the
     * instance lock.
     */
    fun findExistingCallWithHost(host: String): QueuedCall? {
        for (existing in bindAddress as ArrayDeque<QueuedCall>) {
            if ((existing.call.request.url as RequestUrl).host == host) {
                return existing
            }
        }
        for (existing in minHeight as ArrayDeque<QueuedCall>) {
            if ((existing.call.request.url as RequestUrl).host == host) {
                return existing
            }
        }
        return null
    }

    /**
     * Sends the file name, the length and the requested stream count, which may be null.
     * unwrapOrThrow turns a failed result into an exception tagged with the presign step.
     */
    suspend fun presign(source: UploadSource, streams: Int?): UploadPresign {
        val api = PresignApi(minWidth as HttpClient)
        val request = PresignRequest(source.getName(), source.length(), streams)
        val result = api.presign(request, minHeight as ApiConfig)
        return unwrapOrThrow(result as ApiResult<*>, UploadStep.PRESIGN) as UploadPresign
    }

    /**
     * Turns any Exception from block into null. CancellationException is rethrown so cancelling
     * the coroutine still stops it; non-Exception throwables propagate.
     */
    suspend fun callOrNull(block: suspend () -> Any?): Any? {
        try {
            return block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return null
        }
    }

    // Runs the one-time initialization only once, even when called concurrently.
    suspend fun ensureInitialized() {
        // Fast path without the lock. The flag is checked again inside the lock, so a caller that
        // waited there does not initialize a second time. If initialize throws, the deferred stays
        // incomplete and the next call tries again.
        val ready = minHeight as CompletableDeferred<Unit>
        if (ready.isCompleted) {
            return
        }
        (minWidth as Mutex).withLock {
            if (!ready.isCompleted) {
                initialize()
                ready.complete(Unit)
            }
        }
    }

    /**
     * Runs a TimedTask for this instance with the optional timeout in its own isolated scope.
     */
    suspend fun runTimed(timeout: Long?) {
        inIsolatedScope(TimedTask(this, timeout, null))
    }

    // Uploads every part of the plan, retrying each part up to three times.
    suspend fun uploadParts(
        source: UploadSource,
        plan: MultipartPlan,
        streams: Int?,
        progress: ProgressReporter?
    ): List<UploadedPart> {
        val settings = minScaleAdjustment as UploadSettings
        // Part numbers start at 1. Example: partSize 5,000,000 and total 12,000,000 give part 3
        // offset 10,000,000 and length min(5,000,000, 2,000,000) = 2,000,000, so the last part
        // carries the remainder.
        val partSize = plan.partSize.toLong()
        val total = source.length()
        val uploaded = Ref.LongRef()
        val parts = plan.parts
        // Sizes the result list to the part count when it is known, and to 10 otherwise.
        val results = ArrayList<UploadedPart>(if (parts is Collection<*>) parts.size else 10)
        for (part in parts) {
            val offset = (part.number - 1) * partSize
            val length = min(partSize, total - offset)
            val partUploaded = Ref.LongRef()
            var attempt = 1
            var etag = ""
            var sent = 0L
            // Each pass is one attempt at one part; the loop ends with break on success or with a
            // rethrow.
            while (true) {
                try {
                    val response = uploadBody(
                        minWidth as HttpClient,
                        part.url,
                        source,
                        offset,
                        length,
                        source.contentType(),
                        emptyMap<String, String>(),
                        if (streams != null && streams == 1) settings.serialTimeouts else settings.parallelTimeouts,
                        settings.stallTimeoutFor(length),
                        settings.progressInterval,
                        PartProgress(partUploaded, progress, uploaded, total)
                    )
                    requireSuccess(response)
                    // Quotes are removed from the ETag and it is trimmed; a missing ETag is stored
                    // as an empty string.
                    etag = (response.etag ?: "").replace("\"", "").trim()
                    sent = length
                    break
                } catch (e: UploadException) {
                    // The body was sent but the response timed out: count the part as uploaded.
                    if (e.reason == FailureReason.RESPONSE_TIMEOUT && e.requestSent) {
                        etag = ""
                        sent = length
                        break
                    }
                    // No more than three attempts per part. An error that is not retryable is
                    // rethrown at once; otherwise the wait grows with the attempt number through
                    // backoffDelay.
                    if (attempt >= 3 || !UploadErrors.isRetryable(e)) {
                        throw e
                    }
                    delay(backoffDelay(attempt, settings.retryDelay))
                    attempt++
                }
            }
            // The running total grows only after a part finishes, so progress never counts bytes
            // from a failed attempt.
            uploaded.element += sent
            progress?.report(progressFraction(uploaded.element, total), UploadStage.UPLOADING, false)
            results.add(UploadedPart(etag, part.number))
        }
        return results
    }

    /**
     * Deletes and recreates the buffer directory, then empties the entry list. Filesystem errors
     * are logged, not thrown, so recreating and clearing still run after a failed delete.
     */
    fun clearBuffer() {
        val directory = minHeight as File
        try {
            if (directory.exists()) {
                directory.deleteRecursively()
            }
        } catch (throwable: Throwable) {
            (minWidth as SdkOptions).logger.log("Error deleting replay buffer directory: $throwable")
        }
        try {
            (minHeight as File).mkdirs()
        } catch (throwable: Throwable) {
            (minWidth as SdkOptions).logger.log("Error trying to create replay buffer folder: $throwable")
        }
        // Takes the same lock as size(), so a reader never sees the list while it is being
        // cleared.
        synchronized(minScaleAdjustment!!) {
            (bindAddress as ArrayList<*>).clear()
        }
    }

    @OptIn(ExperimentalUuidApi::class)
    suspend fun uploadDirect(source: UploadSource, progress: ProgressReporter): UploadReceipt {
        progress.report(0.15, UploadStage.UPLOADING, true)
        // A random attempt id goes both into the query string and into the correlation header, so
        // a request can be matched on both.
        val attemptId = Uuid.random().toString()
        val length = source.length()
        // Trailing slashes are stripped from the base URL first, so exactly one slash comes before
        // the path.
        val url = (minHeight as ApiConfig).baseUrl.trimEnd('/') + "/files/uploads/server?attemptId=" + attemptId
        val headers = mapOf(
            "x-correlation-id" to attemptId,
            "x-prbo-upload-name" to UrlCodec.encodeHeader(source.getName(), false)
        )
        val settings = minScaleAdjustment as UploadSettings
        // Sends the whole file, from offset 0 to its length, as one octet-stream body with the
        // direct timeouts.
        val response = uploadBody(
            minWidth as HttpClient,
            url,
            source,
            0L,
            length,
            "application/octet-stream",
            headers,
            settings.directTimeouts,
            settings.directStallTimeout,
            settings.progressInterval,
            DirectProgress(progress, length, 0.toByte())
        )
        requireSuccess(response)
        // A body that cannot be parsed, or a receipt with an empty id or location, becomes a
        // retryable transfer failure with status 502.
        val receipt = runCatching {
            ApiJson.format.decodeFromString(UploadReceipt.serializer(), response.body) as UploadReceipt
        }.getOrNull()
        if (receipt == null || receipt.id.isEmpty() || receipt.location.isEmpty()) {
            throw UploadException(UploadStep.TRANSFER, FailureReason.HTTP_RETRYABLE, 502)
        }
        return receipt
    }

    suspend fun launchCollector(source: EventSource, handler: EventHandler) {
        // Runs a CollectorTask for this instance with the given source and handler in the current
        // scope.
        inScope(CollectorTask(this, source, handler, null, 17.toByte()))
    }

    /**
     * Wraps a raw UploadException in an UploadFailedException via toFailure with false. An already
     * wrapped failure and cancellation pass through unchanged; other exceptions propagate.
     */
    suspend fun upload(source: UploadSource, progress: ProgressReporter): Any? {
        try {
            return uploadWithFallback(source, progress)
        } catch (e: UploadFailedException) {
            throw e
        } catch (e: CancellationException) {
            throw e
        } catch (e: UploadException) {
            throw UploadFailedException(UploadErrors.toFailure(e, false), e)
        }
    }

    // Uploads all parts, then confirms; parts the server reports missing are uploaded again, at most twice.
    suspend fun uploadMultipart(
        source: UploadSource,
        uploadId: String,
        plan: MultipartPlan,
        streams: Int?,
        progress: ProgressReporter
    ): Any? {
        val settings = minScaleAdjustment as UploadSettings
        progress.report(0.15, UploadStage.UPLOADING, true)
        // Keyed by part number, so parts uploaded again in a repair round replace their earlier
        // entries.
        val uploadedParts = LinkedHashMap<Int, UploadedPart>()
        for (part in uploadParts(source, plan, streams, progress)) {
            uploadedParts[part.number] = part
        }
        // A repair is allowed while repairRound is at most 2. Example: the first failure repairs
        // and sets it to 2, the second repairs and sets it to 3, and the third failure is
        // rethrown.
        var repairRound = 1
        while (true) {
            try {
                return retrying(
                    settings.confirmDelays,
                    ConfirmPartsTask(this, uploadId, uploadedParts, progress, null, 5.toByte())
                )
            } catch (e: UploadException) {
                var missing: List<Int>? = null
                if (e.code == "UPLOAD_PARTS_MISSING") {
                    // Parses the comma-separated list and drops blanks, non-numbers and
                    // non-positive values. Example: "3, x,5,-1" gives [3, 5].
                    val raw = (e.details.get("missingPartNumbers") as String?) ?: ""
                    val numbers = ArrayList<Int>()
                    for (piece in raw.split(',')) {
                        val number = piece.trim().toIntOrNull(10)
                        if (number != null && number > 0) {
                            numbers.add(number)
                        }
                    }
                    if (!numbers.isEmpty()) {
                        missing = numbers
                    }
                }
                val toRepair = ArrayList<Int>()
                // Only part numbers that this upload already holds are repaired; a list of unknown
                // numbers ends the loop with the original error.
                for (number in missing ?: emptyList()) {
                    if (uploadedParts.containsKey(number)) {
                        toRepair.add(number)
                    }
                }
                if (toRepair.isEmpty() || repairRound > 2) {
                    throw e
                }
                repairRound++
                val api = UploadApi(minWidth as HttpClient, false, 0.toShort())
                val result = api.requestPartUrls(
                    MissingPartsRequest(toRepair),
                    UrlCodec.encodePath(uploadId, 2),
                    minHeight as ApiConfig
                )
                val repairPlan = unwrapOrThrow(result as ApiResult<*>, UploadStep.TRANSFER) as MultipartPlan
                for (part in uploadParts(source, repairPlan, streams, null)) {
                    uploadedParts[part.number] = part
                }
            }
        }
    }

    suspend fun uploadSinglePart(
        source: UploadSource,
        presign: UploadPresign,
        streams: Int?,
        progress: ProgressReporter
    ): Any? {
        val settings = minScaleAdjustment as UploadSettings
        progress.report(0.15, UploadStage.UPLOADING, true)
        val length = source.length()
        val started = CompletableDeferred<Unit>()
        // The task returns either a finished value, which is returned as is, or the Result of one
        // transfer attempt.
        val outcome = inScope(TransferTask(this, presign, source, length, streams, progress, started, null)) as TransferOutcome
        if (outcome is TransferDone) {
            return outcome.value
        }
        if (outcome !is TransferAttempt) {
            throw NoWhenBranchMatchedException()
        }
        val result = outcome.result
        val error = result.exceptionOrNull()
        // After a successful transfer, the confirmation is retried with confirmDelays.
        if (error == null) {
            requireSuccess(result.getOrNull() as UploadResponse)
            return retrying(settings.confirmDelays, FinishTask(this, presign, progress, null, 0.toByte()))
        }
        val failure = error as UploadException
        // A failure is recovered only if the request was fully sent and the response timed out;
        // then the confirmation is retried with the longer recoveryDelays, since the server may
        // have the file.
        if (failure.reason != FailureReason.RESPONSE_TIMEOUT || !failure.requestSent) {
            throw failure
        }
        return retrying(settings.recoveryDelays, FinishTask(this, presign, progress, null, 1.toByte()))
    }

    // Tries the remembered stream count first, then the other one, and finally a direct upload for small files.
    suspend fun uploadWithFallback(source: UploadSource, progress: ProgressReporter): Any? {
        val preference = bindAddress as StreamPreference
        val choice = preference.choice as MutableStateFlow<Pair<Int, TimeMark>?>
        checkReadable(source)
        val firstPresign = Ref.ObjectRef<Any?>()
        val firstStreams = Ref.ObjectRef<Any?>()
        // A remembered stream count is used only while its time mark is still in the future, where
        // elapsedNow() is negative. Example: a mark set 10 minutes ahead reads -10 minutes and is
        // used; once it has passed, null lets the server choose.
        val remembered = choice.value
        val rememberedStreams: Int? = if (remembered == null) {
            null
        } else {
            val count = (remembered.first as Number).toInt()
            if (remembered.second.elapsedNow().isNegative()) count else null
        }
        val firstError: UploadException
        try {
            // uploadOnce writes the first successful presign and its stream count into the refs,
            // so both survive when it throws.
            return uploadOnce(progress, this, source, firstPresign, firstStreams, rememberedStreams, false)
        } catch (e: UploadException) {
            firstError = e
        }
        // A remembered count that led to a recoverable failure is dropped. compareAndSet clears
        // only the value that was read, so a choice stored by another upload in the meantime is
        // kept.
        if (rememberedStreams != null && UploadErrors.isRecoverable(firstError)) {
            val current = choice.value
            if (current != null && (current.first as Number).toInt() == rememberedStreams) {
                choice.compareAndSet(current, null)
            }
        }
        // Without a successful presign there is nothing to retry with, so the raw error is
        // rethrown and upload() wraps it.
        if (firstPresign.element == null || !UploadErrors.isRecoverable(firstError)) {
            throw firstError
        }
        val usedStreams = firstStreams.element as Int?
        val retryStreams = if (usedStreams != null && usedStreams == 2) 1 else 2
        val retryError: UploadException
        try {
            val receipt = uploadOnce(progress, this, source, firstPresign, firstStreams, retryStreams, true) as UploadReceipt
            // The working count is remembered, until now plus rememberFor, only if the first
            // failure was a network, initial-stall or retryable HTTP error during transfer.
            if (firstError.step == UploadStep.TRANSFER &&
                setOf(FailureReason.NETWORK, FailureReason.INITIAL_STALL, FailureReason.HTTP_RETRYABLE)
                    .contains(firstError.reason) &&
                (retryStreams == 1 || retryStreams == 2)
            ) {
                val until = (preference.timeSource as TimeSource).markNow() + preference.rememberFor
                choice.value = Pair(retryStreams, until)
            }
            return receipt
        } catch (e: UploadException) {
            retryError = e
        }
        // Direct upload is the last step and is skipped for files over 104857600 bytes or when the
        // second error is not recoverable; both paths wrap errors with toFailure(..., true).
        if (source.length() > 104857600L || !UploadErrors.isRecoverable(retryError)) {
            throw UploadFailedException(UploadErrors.toFailure(retryError, true), retryError)
        }
        try {
            return uploadDirect(source, progress)
        } catch (e: UploadException) {
            throw UploadFailedException(UploadErrors.toFailure(e, true), e)
        }
    }

    /**
     * The vector animation lasts as long as its slowest dimension. Example: dimensions taking 300
     * ms and 500 ms give 500 ms in nanoseconds. The dimension count comes from initialValue.
     */
    override fun durationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        val size = initialValue.size()
        var maxDuration = 0L
        for (index in 0 until size) {
            maxDuration = max(
                maxDuration,
                (minWidth as FloatAnimations).get(index).durationNanos(
                    initialValue.get(index),
                    targetValue.get(index),
                    initialVelocity.get(index)
                )
            )
        }
        return maxDuration
    }

    override fun velocityAt(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        // One output vector, sized from the first initialVelocity, is reused for every call, so a
        // later call overwrites the vector an earlier call returned; callers that keep it must
        // copy it.
        if (bindAddress == null) {
            bindAddress = initialVelocity.newVector()
        }
        val velocityVector = bindAddress as AnimVector
        val size = velocityVector.size()
        for (index in 0 until size) {
            velocityVector.set(
                (minWidth as FloatAnimations).get(index).velocityAt(
                    playTimeNanos,
                    initialValue.get(index),
                    targetValue.get(index),
                    initialVelocity.get(index)
                ),
                index
            )
        }
        return velocityVector
    }

    override fun valueAt(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        // Same reuse as velocityAt, with the cached vector taken from the first initialValue and
        // kept in minHeight.
        if (minHeight == null) {
            minHeight = initialValue.newVector()
        }
        val valueVector = minHeight as AnimVector
        val size = valueVector.size()
        for (index in 0 until size) {
            valueVector.set(
                (minWidth as FloatAnimations).get(index).valueAt(
                    playTimeNanos,
                    initialValue.get(index),
                    targetValue.get(index),
                    initialVelocity.get(index)
                ),
                index
            )
        }
        return valueVector
    }

    override fun sink(): ByteSink {
        return minScaleAdjustment as SocketSink
    }

    override fun source(): ByteSource {
        return bindAddress as SocketSource
    }

    /**
     * Copies the extras into an immutable map inside merged defaults, defers memory cache, disk
     * cache and call factory creation to lazies, and falls back to five empty component lists when
     * none were set.
     */
    fun build(): LoaderImpl {
        val context = minWidth as Context
        val defaults = minHeight as LoaderDefaults
        val extras = minScaleAdjustment as ExtrasBuilder
        val mergedDefaults = LoaderDefaults(
            defaults.fileSystem,
            defaults.fetcherContext,
            defaults.decoderContext,
            defaults.precision,
            ExtrasMap(extras.values.toMap())
        )
        val memoryCache = lazy(LoaderPart(26.toByte()))
        val diskCache = lazy(LoaderPartFor(this, 26.toByte()))
        val callFactory = lazy(LoaderPart(27.toByte()))
        var components = bindAddress as ComponentList?
        if (components == null) {
            val empty = emptyList<Any?>()
            components = ComponentList(empty, empty, empty, empty, empty)
        }
        return LoaderImpl(LoaderSetup(context, mergedDefaults, memoryCache, diskCache, callFactory, components))
    }

    suspend fun checkReadable(source: UploadSource) {
        // Runs ReadProbe on the IO dispatcher and throws its numeric result away; only whether it
        // throws matters. Any non-cancellation failure becomes a FILE_UNREADABLE transfer error.
        try {
            (withContext(Dispatchers.IO, ReadProbe(source, null, 6.toByte())) as Number).toInt()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw UploadException(UploadStep.TRANSFER, FailureReason.FILE_UNREADABLE, cause = e)
        }
    }

    /**
     * Reports 0.99 before the call. The upload id is path-encoded, and a failed result throws with
     * the confirm step, which retrying keeps.
     */
    suspend fun completeParts(uploadId: String, parts: List<*>, progress: ProgressReporter): Any? {
        progress.report(0.99, UploadStage.CONFIRMING, true)
        val api = UploadApi(minWidth as HttpClient, false, 0.toShort())
        val request = CompleteRequest(parts)
        val encodedId = UrlCodec.encodePath(uploadId, 2)
        val result = api.completeParts(request, encodedId, minHeight as ApiConfig)
        return unwrapOrThrow(result as ApiResult<*>, UploadStep.CONFIRM)
    }

    /**
     * Like completeParts but sends no part list, and the progress reporter may be null.
     */
    suspend fun completeDirect(uploadId: String, progress: ProgressReporter?): Any? {
        progress?.report(0.99, UploadStage.CONFIRMING, true)
        val api = UploadApi(minWidth as HttpClient, false, 0.toShort())
        val encodedId = UrlCodec.encodePath(uploadId, 2)
        val result = api.completeDirect(encodedId, minHeight as ApiConfig)
        return unwrapOrThrow(result as ApiResult<*>, UploadStep.CONFIRM)
    }

    suspend fun dispatchPostFling(consumed: Long, available: Long): FlingVelocity {
        // Post-fling velocity goes to the parent of minWidth when it has one, otherwise to the
        // node in minHeight, and is zero when neither exists.
        val parent = (minWidth as ScrollNode?)?.parentNode()
        var velocity = 0L
        if (parent == null) {
            val fallback = minHeight as ScrollNode?
            if (fallback != null) {
                velocity = fallback.onPostFling(consumed, available).packedValue
            }
        } else {
            val current = (minWidth as ScrollNode?)?.parentNode()
            if (current != null) {
                velocity = current.onPostFling(consumed, available).packedValue
            }
        }
        return FlingVelocity(velocity)
    }

    /**
     * Pre-fling velocity goes only to the parent; with no parent, nothing is consumed and zero is
     * returned.
     */
    suspend fun dispatchPreFling(available: Long): FlingVelocity {
        val parent = (minWidth as ScrollNode?)?.parentNode()
        val velocity = if (parent == null) {
            0L
        } else {
            parent.onPreFling(available).packedValue
        }
        return FlingVelocity(velocity)
    }

    /**
     * With a non-empty migration list, the connection is opened inside the engine's transaction
     * runner by a MigrationTask; otherwise it is opened directly. onOpen runs in both cases.
     * ensureInitialized calls this under its Mutex.
     */
    suspend fun initialize() {
        val engine = minScaleAdjustment as StorageEngine
        val migrations = bindAddress as List<*>?
        val connection = if (migrations != null && !migrations.isEmpty()) {
            engine.transactionRunner().run(MigrationTask(engine, this, null)) as OpenedConnection
        } else {
            engine.open(false) as OpenedConnection
        }
        engine.callbacks.onOpen(connection)
    }

    override fun endVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        // Same reuse as velocityAt, with the cached vector kept in minScaleAdjustment.
        if (minScaleAdjustment == null) {
            minScaleAdjustment = initialVelocity.newVector()
        }
        val endVelocityVector = minScaleAdjustment as AnimVector
        val size = endVelocityVector.size()
        for (index in 0 until size) {
            endVelocityVector.set(
                (minWidth as FloatAnimations).get(index).endVelocity(
                    initialValue.get(index),
                    targetValue.get(index),
                    initialVelocity.get(index)
                ),
                index
            )
        }
        return endVelocityVector
    }

    // Retries the confirmation on network errors or retryable statuses, waiting the given delays in turn.
    suspend fun retrying(delays: List<Duration>, block: suspend () -> Any?): Any? {
        var attempt = 0
        while (true) {
            try {
                return block()
            } catch (e: UploadException) {
                var error = e
                // Errors from other steps are re-tagged as CONFIRM, keeping the original as the
                // cause, so callers see which phase failed.
                if (error.step != UploadStep.CONFIRM) {
                    error = UploadException(
                        UploadStep.CONFIRM,
                        error.reason,
                        error.status,
                        error.code,
                        error.details,
                        cause = error
                    )
                }
                // && binds tighter than ||. The loop stops on a missing-parts code, which
                // uploadMultipart repairs; on a non-network error whose status is not retryable;
                // or when the delays run out. Example: delays [1s, 2s] allow three calls.
                if (error.code == "UPLOAD_PARTS_MISSING" ||
                    error.reason != FailureReason.NETWORK && !UploadErrors.isRetryableStatus(error.status) ||
                    attempt >= delays.size
                ) {
                    throw error
                }
                val wait = delays[attempt]
                attempt++
                delay(wait)
            }
        }
    }

    /**
     * Reads the size under the same lock clearBuffer holds while clearing.
     */
    fun size(): Int {
        synchronized(minScaleAdjustment!!) {
            return (bindAddress as ArrayList<*>).size
        }
    }

    fun charAt(index: Int): Char {
        val range = minScaleAdjustment as IntRange
        if (index >= range.first && index <= range.last) {
            return (bindAddress as CharSequence)[index]
        }
        return '\u0000'
    }

    fun obtain(modelType: ModelType, key: String): Model {
        var model: Model?
        synchronized(minScaleAdjustment as ModelLock) {
            model = (minWidth as ModelStore).models.get(key) as Model?
            if (modelType.isInstance(model)) {
                val factory = minHeight as ModelFactory
                if (factory is SavedStateFactory) {
                    val registry = factory.registry
                    if (registry != null) {
                        SavedStateSupport.attach(model!!, factory.lifecycle, registry)
                    }
                }
            } else {
                val extras = MutableExtras(bindAddress as Extras)
                extras.values.put(ModelKeys.KEY, key)
                val factory = minHeight as ModelFactory
                // Tries the factory's creation methods in turn; AbstractMethodError moves to the
                // next one when an implementation lacks a method.
                model = try {
                    factory.createModel(modelType, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.createWithExtras(modelType.javaType(), extras)
                    } catch (e1: AbstractMethodError) {
                        factory.createPlain(modelType.javaType())
                    }
                }
                // A model of another type stored under the same key is replaced and then cleared.
                val previous = (minWidth as ModelStore).models.put(key, model!!) as Model?
                previous?.clear()
            }
        }
        return model!!
    }

    /**
     * A second initializer for the same key is chained with the earlier one through ChainedBlock.
     * The entry holder is stored only the first time, so the first entry for a key is kept.
     */
    fun addInitializer(entry: KeyedEntry, block: (Any?) -> Any?) {
        val initializers = minHeight as LinkedHashMap<Any?, Any?>
        val previous = initializers.get(entry.getKey()) as ((Any?) -> Any?)?
        initializers.put(entry.getKey(), ChainedBlock(previous, block, 0.toByte()))
        val entries = minWidth as LinkedHashMap<Any?, Any?>
        if (entries.containsKey(entry.getKey())) {
            return
        }
        entries.put(entry.getKey(), EntryHolder(entry, 17.toByte()))
    }

    suspend fun loadNotes(key: String) {
        // Fetch errors come back as null, and a non-success result leaves the state unchanged.
        val result = callOrNull(FetchTask(this, key, null, 0.toByte()))
        val success = if (result is ApiSuccess<*>) result else null
        if (success != null) {
            val state = bindAddress as MutableStateFlow<FeedState>
            state.update { current ->
                val notes = success.value as Iterable<RemoteNote>
                val items = ArrayList<NoteItem>(if (notes is Collection<*>) notes.size else 10)
                for (note in notes) {
                    // The rendered blocks of each note are kept only when non-blank, then joined
                    // with blank lines and trimmed.
                    val texts = ArrayList<String>()
                    for (block in note.body.blocks as Iterable<NoteBlock>) {
                        val text = NoteText.render(block, "")
                        if (!text.isBlank()) {
                            texts.add(text)
                        }
                    }
                    items.add(
                        NoteItem(
                            note.id,
                            note.title,
                            note.createdAt.toString(),
                            texts.joinToString("\n\n").trim(),
                            note.link
                        )
                    )
                }
                FeedState.copyOf(current, items.sortedWith(NoteOrder(18.toByte())), null, 6)
            }
        }
    }

    suspend fun refreshLatest() {
        // The latest release's publish time is stored as text; it is null when the response has no
        // release.
        val result = callOrNull(LatestTask(this, null, 3.toByte()))
        val success = if (result is ApiSuccess<*>) result else null
        if (success != null) {
            val state = bindAddress as MutableStateFlow<FeedState>
            state.update { current ->
                val release = (success.value as LatestResponse).payload.release
                val seenAt = release?.publishedAt?.toString()
                FeedState.copyOf(current, null, seenAt, 1)
            }
        }
    }

    // Stores the newest note's timestamp as seen and reports it when it is newer than the stored one.
    suspend fun markLatestSeen() {
        val state = bindAddress as MutableStateFlow<FeedState>
        // Loads the state first if it is not loaded yet; if that fetch fails, the loaded check
        // below keeps anything from being stored.
        if (!state.value.loaded) {
            refreshLatest()
        }
        val current = state.value
        val entries = current.entries
        val newest = if (entries != null) entries.firstOrNull() as NoteItem? else null
        val createdAt = newest?.createdAt
        if (createdAt != null && current.loaded) {
            val lastSeen = current.lastSeen
            // Timestamps are compared as strings, so an equal value is not stored or reported
            // again.
            if (lastSeen == null || lastSeen.compareTo(createdAt) < 0) {
                state.update { FeedState.copyOf(it, null, createdAt, 5) }
                // The report uses FetchTask through callOrNull, so a failed report leaves the
                // updated state in place and does not throw.
                callOrNull(FetchTask(this, createdAt, null, 1.toByte()))
            }
        }
    }

    companion object {

        // Moves ready calls to the running queue within the total and per-host limits and starts them.
        @JvmStatic
        fun promoteAndExecute(
            dispatcher: LimitStore,
            enqueued: QueuedCall?,
            finishedSync: ClientCall?,
            finishedAsync: QueuedCall?,
            mask: Int
        ) {
            // Each mask bit nulls one argument: 1 the enqueued call, 2 the finished sync call, 4
            // the finished async call. Example: mask 3, used below, keeps only finishedAsync.
            val readyCall = if (mask and 1 != 0) null else enqueued
            val syncCall = if (mask and 2 != 0) null else finishedSync
            val asyncCall = if (mask and 4 != 0) null else finishedAsync
            // Read before taking the lock; this call also creates the executor if it does not
            // exist yet.
            val isShutdown = dispatcher.executorService().isShutdown
            val executableCalls = synchronized(dispatcher) {
                // A finished call must still be in its running deque; a call finished twice, or
                // never started, throws.
                if (syncCall != null && !(dispatcher.minScaleAdjustment as ArrayDeque<ClientCall>).remove(syncCall)) {
                    throw IllegalStateException("Call wasn't in-flight!")
                }
                if (asyncCall != null) {
                    // The per-host counter is decremented before the call leaves the running
                    // deque, freeing its host slot for the scan below.
                    asyncCall.hostCalls.decrementAndGet()
                    if (!(dispatcher.bindAddress as ArrayDeque<QueuedCall>).remove(asyncCall)) {
                        throw IllegalStateException("Call wasn't in-flight!")
                    }
                }
                // A new call shares the counter of any call already queued or running for the same
                // host, so the per-host limit counts them all; web socket calls keep their own
                // counter.
                if (readyCall != null) {
                    (dispatcher.minHeight as ArrayDeque<QueuedCall>).add(readyCall)
                    val call = readyCall.call
                    if (!call.forWebSocket) {
                        val existing = dispatcher.findExistingCallWithHost((call.request.url as RequestUrl).host)
                        if (existing != null) {
                            readyCall.hostCalls = existing.hostCalls
                        }
                    }
                }
                if ((syncCall != null || asyncCall != null) &&
                    (isShutdown || (dispatcher.bindAddress as ArrayDeque<QueuedCall>).isEmpty())
                ) {
                    (dispatcher.minScaleAdjustment as ArrayDeque<ClientCall>).isEmpty()
                }
                // The scan stops when 64 calls are running. Calls whose host already has 5 running
                // are skipped and stay queued, so later calls for other hosts can still start.
                if (!isShutdown) {
                    val list = ArrayList<QueuedCall>()
                    val iterator = (dispatcher.minHeight as ArrayDeque<QueuedCall>).iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if ((dispatcher.bindAddress as ArrayDeque<QueuedCall>).size >= 64) {
                            break
                        }
                        if (next.hostCalls.get() < 5) {
                            iterator.remove()
                            next.hostCalls.incrementAndGet()
                            list.add(next)
                            (dispatcher.bindAddress as ArrayDeque<QueuedCall>).add(next)
                        }
                    }
                    ValueBox(list, 23.toByte())
                } else {
                    // After shutdown every ready call is drained, so each is failed below instead
                    // of waiting in the queue.
                    val list = (dispatcher.minHeight as ArrayDeque<QueuedCall>).toMutableList()
                    (dispatcher.minHeight as ArrayDeque<QueuedCall>).clear()
                    ValueBox(list, 23.toByte())
                }
            }
            // Calls are started or failed after the lock is released, so callbacks and executor
            // submission never run while it is held.
            val calls = executableCalls.value as List<QueuedCall>
            for (index in 0 until calls.size) {
                val queued = calls[index]
                if (isShutdown) {
                    // After shutdown each drained call is failed with an InterruptedIOException
                    // and given no more exchanges; it was never counted as running.
                    val exception = InterruptedIOException("executor rejected")
                    exception.initCause(null)
                    val call = queued.call
                    call.noMoreExchanges(exception)
                    queued.callback.onFailure(call, exception)
                } else {
                    val executor = dispatcher.executorService()
                    val call = queued.call
                    var started = false
                    try {
                        executor.execute(queued)
                        started = true
                    } catch (e: RejectedExecutionException) {
                        val exception = InterruptedIOException("executor rejected")
                        exception.initCause(e)
                        val rejected = queued.call
                        rejected.noMoreExchanges(exception)
                        queued.callback.onFailure(rejected, exception)
                    } finally {
                        // A call the executor rejected is passed back as a finished async call
                        // (mask 3), which frees its running slot and host count and promotes
                        // others.
                        if (!started) {
                            promoteAndExecute(call.client.dispatcher, null, null, queued, 3)
                        }
                    }
                }
            }
        }

        @JvmStatic
        suspend fun uploadOnce(
            progress: ProgressReporter,
            uploader: LimitStore,
            source: UploadSource,
            firstPresign: Ref.ObjectRef<Any?>,
            firstStreams: Ref.ObjectRef<Any?>,
            streams: Int?,
            fallback: Boolean
        ): Any? {
            // The fallback run reports a lower presign progress, 0.03 against 0.08, and passes
            // !fallback as the flag.
            progress.report(if (fallback) 0.03 else 0.08, UploadStage.PRESIGNING, !fallback)
            val presign = uploader.presign(source, streams)
            var serverStreams = presign.streams
            // A server stream count of 0 is treated the same as no count.
            if (serverStreams == null || serverStreams == 0) {
                serverStreams = null
            }
            progress.report(0.12, UploadStage.PRESIGNING, true)
            // Only the first successful presign is recorded, with the server's count or else the
            // requested one; uploadWithFallback picks its retry count from this.
            if (firstPresign.element == null) {
                firstPresign.element = presign
                firstStreams.element = serverStreams ?: streams
            }
            // The requested count wins over the server's. Example: requested 1 and server 2 upload
            // with 1 but record 2; requested null and server 2 use 2.
            val count = streams ?: serverStreams
            val plan = presign.plan
            // A presign with a part plan goes multipart; without one, the file is sent as a single
            // part.
            return if (plan != null) {
                uploader.uploadMultipart(source, presign.uploadId, plan, count, progress)
            } else {
                uploader.uploadSinglePart(source, presign, count, progress)
            }
        }
    }
}
