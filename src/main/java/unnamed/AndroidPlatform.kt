/*
 * Bundles small platform hooks behind one class: socket class checks and SSL adapter lookup, byte
 * range copying, JSON number parsing, window bounds from a Context, a floor-divided clock,
 * identity offset maps, constant-zero decay answers, and a plugin that hooks a client's send
 * pipeline. The byte field variant, fixed by the constructor, decides what supply builds. The
 * shared INSTANCE uses 0. reset and setup both act on the process-wide AnalyticsClient.shared:
 * setup wires queues, flags, remote sync, integrations and hooks under setupLock and then queues
 * work on executors, while reset clears stored and in-memory state and reloads flags. hashToken is
 * a hand-written suspend state machine around a pooled MessageDigest.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.graphics.Rect
import android.inputmethodservice.InputMethodService
import android.os.Build
import android.view.Display
import android.view.WindowManager

import com.posthog.surveys.PostHogSurveysConfig

import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

import javax.net.ssl.SSLSocket

class AndroidPlatform : WindowMetricsSource, ByteRangeCopier, InstanceSupplier, SocketAdapterFactory, ClockSource,
    DecaySpec, OffsetMap, ClientPlugin, NumberStrategy, VelocitySpec, EventCapture, AnalyticsHooks {

    /**
     * Chooses what supply builds: 9 gives an ArrayDeque, 10 a ConcurrentHashMap, and any other
     * value a Toggle(true).
     */
    @JvmField
    val variant: Byte

    /**
     * Ignores its argument and fixes variant at 12, so supply yields a Toggle. It also calls
     * StateFactory.create(false), which the byte constructor does not.
     */
    constructor(context: Context?) {
        variant = 12
        StateFactory.create(false)
    }

    constructor(b: Byte) {
        variant = b
    }

    /**
     * Matches by runtime class-name prefix only, so any socket class under that package tree,
     * subpackages included, returns true.
     */
    override fun matchesSocket(socket: SSLSocket): Boolean {
        return StringExtensions.startsWith(socket.javaClass.name, "com.google.android.gms.org.conscrypt.", false)
    }

    /**
     * Returns a new array holding exactly length bytes starting at offset, leaving the input
     * untouched. A negative length fails when the array is allocated, and a range past the end
     * makes System.arraycopy throw. Example: a 5-byte input with offset 1 and length 3 gives
     * elements 1, 2 and 3.
     */
    override fun copyRange(bytes: ByteArray, offset: Int, length: Int): ByteArray {
        val copy = ByteArray(length)
        System.arraycopy(bytes, offset, copy, 0, length)
        return copy
    }

    /** Reads a number as Int, then Long, then Double. */
    @Throws(JsonSyntaxError::class)
    override fun readNumber(reader: JsonInput): Number {
        // The token is read once as a string and tried against ever wider types, so the narrowest
        // fitting type wins. "42" yields Int 42. "3000000000" overflows Int and yields a Long.
        // "1.5" fails both and yields Double 1.5.
        val s = reader.nextString()
        try {
            return s.toInt()
        } catch (e: NumberFormatException) {
            val number: Number = try {
                s.toLong()
            } catch (e1: NumberFormatException) {
                val parsed: Double = try {
                    val value = s.toDouble()
                    // NaN and infinities parse as doubles but are rejected unless the reader is
                    // lenient. The reader path is added so the error points at the offending
                    // value.
                    if ((value.isInfinite() || value.isNaN()) && !reader.lenient) {
                        throw JsonSyntaxError("JSON forbids NaN and infinities: " + value + "; at path " + reader.path())
                    }
                    value
                } catch (e2: NumberFormatException) {
                    // Text that is no number at all, such as "abc", ends here, with the parse
                    // failure kept as the cause.
                    throw JsonFormatError(Strings.builderOf("Cannot parse ", s, "; at path ").append(reader.path()).toString(), e2)
                }
                parsed
            }
            return number
        }
    }

    @Throws(NoSuchMethodException::class)
    override fun createAdapter(socket: SSLSocket): SslSocketAdapter {
        val socketClass: Class<*> = socket.javaClass
        var c: Class<*> = socketClass
        // Walks up from the runtime class comparing simple names only, so any class whose simple
        // name matches counts, whatever its package. Running past the root, where superclass is
        // null, throws AssertionError.
        while (c.simpleName != "OpenSSLSocketImpl") {
            c = c.superclass ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketClass")
        }
        // The adapter is built on the matched ancestor class, not on the socket's own class.
        return ReflectiveSslAdapter(c)
    }

    override fun install(plugin: Any?, client: PluginClient) {
        // The plugin must be an InstalledPlugin, the type prepare returns; anything else fails the
        // cast. The interceptor is attached at SendPhases.phase of the client's send pipeline.
        val installed = plugin as InstalledPlugin
        client.sendPipeline.intercept(SendPhases.phase, PluginInterceptor(installed, client, null))
    }

    override fun capture(distinctId: String?, eventName: String?, properties: Map<*, *>?, timestamp: Date?, extra: Map<*, *>?) {
        val client = AnalyticsClient.shared
        // Forwards to the shared client, passing null in the argument positions this interface has
        // no value for.
        client.capture(distinctId, eventName, properties, null, null, timestamp, extra, null)
    }

    override fun getKey(): PluginKey {
        return InstalledPlugin.key
    }

    /**
     * Every decay and velocity answer in this class is a constant zero, whatever the inputs:
     * duration, threshold, target, value at a time, and velocity at a time.
     */
    override fun durationNanos(initialVelocity: Float): Long {
        return 0L
    }

    override fun velocityThreshold(): Float {
        return 0.0f
    }

    override fun targetValue(initialValue: Float, initialVelocity: Float): Float {
        return 0.0f
    }

    /**
     * Activities get their current window bounds. An InputMethodService or Application context
     * gets the full real size of the default display with origin 0,0. Any other context goes to
     * Checks.raiseArgument, and null is returned if that call comes back.
     */
    override fun computeMetrics(context: Context, densityProvider: DensityProvider): WindowBounds? {
        // Unwrap context wrappers until an Activity or InputMethodService is found.
        var current: Context = context
        // Unwraps context wrappers. Example: a ContextThemeWrapper around an Activity unwraps once
        // and stops at the Activity. A wrapper whose baseContext is null stops the walk at that
        // wrapper, which then only passes if it is an Application.
        while (true) {
            if (current !is ContextWrapper) {
                // A context that is not a wrapper sends the walk back to the original argument, so
                // the checks below run against context itself.
                current = context
                break
            }
            if (current is Activity || current is InputMethodService) {
                break
            }
            val wrapper = current as ContextWrapper
            if (wrapper.baseContext == null) {
                break
            }
            current = wrapper.baseContext
        }
        if (current is Activity) {
            val activity = current
            // API level 30 and up uses BoundsApi30, and lower levels use BoundsLegacy. The density
            // is also taken from the Activity found by the walk.
            val rect = (if (Build.VERSION.SDK_INT >= 30) BoundsApi30.INSTANCE else BoundsLegacy.INSTANCE).currentBounds(activity)
            val bounds = Bounds(rect)
            val density = densityProvider.density(activity)
            return WindowBounds(bounds, density)
        }
        if (current !is InputMethodService && current !is Application) {
            Checks.raiseArgument("Must provide a UiContext or Application Context")
            return null
        }
        // The display and the density are read through the original context, not the unwrapped
        // one. getRealSize reports the full display size, so a 1080x2400 screen gives Rect(0, 0,
        // 1080, 2400).
        val systemService = context.getSystemService("window")
        val defaultDisplay: Display = (systemService as WindowManager).defaultDisplay
        val point = Point()
        defaultDisplay.getRealSize(point)
        val x = point.x
        val y = point.y
        val rect = Rect(0, 0, x, y)
        val density = densityProvider.density(context)
        return WindowBounds(rect, density)
    }

    override fun supply(): Any {
        return when (variant.toInt()) {
            9 -> ArrayDeque<Any>()
            10 -> ConcurrentHashMap<Any, Any>()
            else -> Toggle(true)
        }
    }

    override fun valueAt(initialValue: Float, playTimeNanos: Long): Float {
        return 0.0f
    }

    override fun velocityAt(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float {
        return 0.0f
    }

    override fun prepare(block: ConfigBlock): Any {
        // Runs the caller's block with a ConfigLambda before creating the plugin. The
        // InstalledPlugin returned here is the type install casts its plugin argument to.
        block.configure(ConfigLambda(17.toByte()))
        return InstalledPlugin()
    }

    /**
     * Offsets pass through unchanged in both directions, so mapForward and mapBackward are each
     * other's inverse.
     */
    override fun mapForward(offset: Int): Int {
        return offset
    }

    /** Current time split into floored epoch seconds and nanoseconds, clamped to the supported range. */
    override fun now(): Timestamp {
        val currentTimeMillis = System.currentTimeMillis()
        // Division truncates toward zero, so negative times are corrected to the floor. For -1500
        // ms the quotient is -1. The xor test sees the sign differ from 1000, and -1 * 1000 is not
        // -1500, so seconds becomes -2. Positive times and exact multiples keep the quotient.
        var seconds = currentTimeMillis / 1000L
        if ((currentTimeMillis xor 1000L) < 0L && seconds * 1000L != currentTimeMillis) {
            seconds += -1L
        }
        val millis = currentTimeMillis % 1000L
        // The bit expression adds 1000 only when millis is negative, so the fraction is never
        // negative. For -1500 ms: -500 + 1000 = 500 ms, which is 500000000 ns and pairs with
        // seconds -2. For 1234 ms it gives 234000000 ns.
        val nanos = ((millis + (((millis xor 1000L) and (-millis or millis)) shr 63 and 1000L)) * 1000000L).toInt()
        if (seconds < -31557014167219200L) {
            return Timestamp.MIN
        }
        if (seconds > 31556889864403199L) {
            return Timestamp.MAX
        }
        return Timestamps.of(nanos, seconds)
    }

    override fun mapBackward(offset: Int): Int {
        return offset
    }

    /** Hashes the string with the shared digest and encodes the result without padding. */
    fun hashToken(s: String, continuation: ResumableFrame?): Any? {
        val frame: HashContinuation
        // The highest bit of label marks a frame being resumed. Such a frame is reused after
        // clearing the bit, and any other continuation is wrapped in a new HashContinuation.
        if (continuation is HashContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            frame = continuation
            frame.label = frame.label - Int.MIN_VALUE
        } else {
            frame = HashContinuation(this, continuation)
        }
        var result = frame.result
        val label = frame.label
        // Label 0 is the first entry and does the hashing. Label 1 is a resume that takes the byte
        // array from frame.result. Any other label raises an illegal-state error.
        if (label != 0) {
            if (label != 1) {
                Checks.raiseState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.checkResult(result)
        } else {
            ResultChecks.checkResult(result)
            // The Hasher comes from the lazily held service scope. Its digest pool supplies a
            // MessageDigest that is reset before use, so earlier input cannot mix into this hash.
            val hasher = ((Services.INSTANCE.scopeHolder as LazyValue).value as ServiceScope).get(ServiceKeys.HASHER) as Hasher
            val bytes = StringExtensions.toBytes(s)
            frame.label = 1
            val pool = hasher.digests
            val digest = PooledDigest(pool)
            (digest.instance() as MessageDigest).reset()
            // DigestRelease hands the digest back. On failure it is closed with the exception
            // attached and the exception is rethrown; on success it is closed with null, so both
            // paths release it.
            val release = DigestRelease(digest, 1.toByte())
            val hashed: ByteArray = try {
                val length = bytes.size
                RangeChecks.checkRange(bytes.size, 0, length)
                (digest.instance() as MessageDigest).update(bytes, 0, length)
                (digest.instance() as MessageDigest).digest()
            } catch (e: Throwable) {
                try {
                    throw e
                } finally {
                    Closeables.closeFinally(release, e)
                }
            }
            Closeables.closeFinally(release, null)
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            val raw: Any = hashed
            if (raw === suspended) {
                return suspended
            }
            result = hashed
        }
        val digestBytes = result as ByteArray
        // The digest bytes are encoded with the alternate alphabet and no trailing padding.
        return TextEncoding.encode(TextEncoding.alternate.withPadding(PaddingMode.ABSENT), digestBytes)
    }

    /** Clears the stored state of the shared client and starts over with fresh flags. */
    fun reset() {
        val client = AnalyticsClient.shared
        // Returns at once when the shared client is disabled; nothing is cleared.
        if (!client.isEnabled()) {
            return
        }
        Nulls.requireSet(client.config)
        // The distinct id is read before any state is cleared, because the remote sync task queued
        // below is keyed by this old id.
        val distinctId = client.distinctId()
        val keys = Lists.mutableOf("version", "build", "deviceId", "sessionReplay", "errorTracking",
            "capturePerformance", "surveys", "pushOpenedMessageIds", "pushSubscriptionRejected")
        val config = client.config
        val surveysConfig: PostHogSurveysConfig?
        if (config != null) {
            surveysConfig = config.surveysConfig
        } else {
            surveysConfig = null
        }
        if (surveysConfig != null) {
            // With a surveys config, the storage clear and the survey presenter reset run while
            // holding that config object as a lock. A presenter failure is only logged, so reset
            // goes on.
            synchronized(surveysConfig) {
                client.storage().clear(CollectionUtils.toSet(keys))
                try {
                    val presenter = client.surveyPresenter
                    if (presenter != null) {
                        (presenter as SurveyPresenterImpl).reset()
                    }
                } catch (e: Throwable) {
                    val currentConfig = client.config
                    if (currentConfig != null) {
                        val logger = currentConfig.logger
                        if (logger != null) {
                            logger.log("Resetting survey presentation failed: $e")
                        }
                    }
                }
            }
        } else {
            client.storage().clear(CollectionUtils.toSet(keys))
        }
        val flags = client.featureFlags()
        if (flags != null) {
            flags.clear()
        }
        client.clearSession()
        client.pendingCalls.clear()
        client.cachedFlags = null
        // The empty block only waits until any thread currently holding personLock lets it go.
        synchronized(client.personLock) {}
        // Each ready flag, and the last screen below, is cleared under its own lock.
        synchronized(client.flagsLock) {
            client.flagsReady = false
        }
        synchronized(client.surveysLock) {
            client.surveysReady = false
        }
        synchronized(client.screenLock) {
            client.lastScreen = null
        }
        client.stopReplay()
        client.refreshSession()
        client.checkOptOut()
        val sync = client.remoteSync
        if (sync != null) {
            val executor = sync.executor
            // Queues a sync task for the old distinct id. If the executor refuses it, the error is
            // swallowed and flags are still reloaded.
            val task = KeyedTask(sync, distinctId, 4.toByte())
            try {
                executor.execute(task)
            } catch (e: Throwable) {
            }
        }
        client.reloadFlags()
    }

    /** Sets up the shared client with the given configuration. */
    fun setup(config: AnalyticsConfig) {
        val client = AnalyticsClient.shared
        // The whole setup runs under setupLock, so concurrent calls run one after another. A later
        // call sees isSetup true and only logs.
        synchronized(client.setupLock) {
            val executor: Executor
            val task: FlagsLoadTask
            try {
                val isSetup = client.isSetup
                var logger = config.logger
                if (isSetup) {
                    logger.log("Setup called despite already being setup!")
                    return
                }
                // The default logger is swapped for an AndroidLogger and written back to config
                // before the token checks log anything.
                if (logger is DefaultLogger) {
                    val androidConfig = config as AndroidConfig
                    logger = AndroidLogger(androidConfig)
                }
                config.logger = logger
                // An empty token, or one starting with phx_, ends setup early with a warning and
                // leaves the client not set up.
                if (config.projectToken.length == 0) {
                    config.logger.logWarning("PostHog SDK is disabled because the project token is required and was empty after trimming whitespace.")
                    return
                }
                if (StringExtensions.startsWith(config.projectToken, "phx_", false)) {
                    config.logger.logWarning("PostHog SDK is disabled because the project token is a personal API key (phx_...), use your project token (phc_...).")
                    return
                }
                // A token already present in activeTokens is only logged, and setup still
                // continues.
                if (!AnalyticsClient.activeTokens.add(config.projectToken)) {
                    config.logger.log("Project token: " + config.projectToken + " already has a PostHog instance.")
                }
                val network = config.network
                // A missing network falls back to the client's default.
                config.network = network ?: client.defaultNetwork
                val androidConfig = config as AndroidConfig
                val api = Api(androidConfig)
                val batchQueue = config.queueFactory.create(config, api, QueueKind.BATCH, config.batchPath, client.batchExecutor) as EventQueue
                val snapshotQueue = config.queueFactory.create(config, api, QueueKind.SNAPSHOT, config.snapshotPath, client.snapshotExecutor) as EventQueue
                val captureHost = config.captureHost
                val captureEndpoint = Endpoints.capture(config as AndroidConfig, api, captureHost)
                val captureExecutor = client.captureExecutor
                val captureQueue = UploadQueue(config, captureEndpoint, captureExecutor)
                if (config.captureAiMaxEventBytes > 8454144) {
                    config.logger.log("captureAiMaxEventBytes " + config.captureAiMaxEventBytes + " is over the 8454144 byte ceiling, using 8454144.")
                }
                val aiHost = config.aiHost
                val aiEndpoint = Endpoints.ai(config as AndroidConfig, api, aiHost)
                val aiExecutor = client.aiExecutor
                val aiQueue = UploadQueue(config, aiEndpoint, aiExecutor)
                // flagsRef is handed to OnFlagsLoaded before the flags exist. It is filled in
                // below once the factory returns a non-null object, so the callback can reach the
                // flags later.
                val flagsRef = MutableRef()
                val loadedConfig = config as AndroidConfig
                val onLoaded = OnFlagsLoaded(client, loadedConfig, flagsRef)
                val flags = config.flagsFactory.create(config, api, client.flagsExecutor, OnFlagsRequest(client), onLoaded, OnFlagsError(client)) as FeatureFlags?
                client.flagsLoading = false
                val sessionExecutor = client.sessionExecutor
                val trackerConfig = config as AndroidConfig
                val tracker = SessionTracker(trackerConfig, api, sessionExecutor)
                // Client fields are assigned before integrations, lifecycle start and isSetup, so
                // those steps see the new config and queues.
                client.config = config as AndroidConfig
                client.batchQueue = batchQueue
                client.snapshotQueue = snapshotQueue
                client.captureQueue = captureQueue
                client.aiQueue = aiQueue
                val remoteExecutor = client.remoteExecutor
                val firstCallback = ClientCallback(client, 1.toByte())
                val secondCallback = ClientCallback(client, 2.toByte())
                val syncConfig = config as AndroidConfig
                client.remoteSync = RemoteSync(syncConfig, api, remoteExecutor, firstCallback, secondCallback)
                val deviceInfo = config.deviceInfo()
                val currentLogger = config.logger
                client.contextCollector = ContextCollector(deviceInfo, currentLogger)
                if (flags != null) {
                    config.featureFlags = flags
                    flagsRef.element = flags
                }
                config.addIntegration(tracker)
                val lifecycleConfig = config as AndroidConfig
                config.addIntegration(LifecycleIntegration(lifecycleConfig))
                val deviceInfo1 = config.deviceInfo()
                client.startLifecycle(config as AndroidConfig, deviceInfo1)
                synchronized(client.listeners) {
                    client.listeners.clear()
                }
                // isSetup becomes true here. A failure after this point is caught below and
                // logged, but the client stays marked as set up, so later setup calls return
                // early.
                client.isSetup = true
                val generation = client.generation
                val flags1 = client.featureFlags()
                // Non-empty cached flags cause a FlagsRunnable tagged with the current generation
                // to be submitted, and notifyFlagsLoaded to run further down.
                if (flags1 != null && !flags1.cachedFlags.isEmpty()) {
                    TaskSubmitter.submit(client.flagsExecutor, FlagsRunnable(client, generation))
                }
                client.registerHooks()
                batchQueue.start()
                captureQueue.start()
                aiQueue.start()
                client.checkOptOut()
                val sync = client.remoteSync
                if (sync != null) {
                    val syncExecutor = sync.executor
                    val syncTask = SyncTask(sync, 1.toByte())
                    try {
                        // If the executor refuses the sync task, the error is swallowed and setup
                        // goes on.
                        syncExecutor.execute(syncTask)
                    } catch (e1: Throwable) {
                    }
                }
                val hookConfig = config as AndroidConfig
                GlobalHooks.callback = HookLambda(hookConfig, client, 19.toByte())
                client.refreshSession()
                client.isClosed = false
                val optedOut = client.checkOptOut()
                var groups: Map<*, *>? = null
                // Unless opted out, cached surveys are read under the flags lock and shown. A read
                // failure is logged, or its stack trace printed if logging fails too, and
                // showSurveys then gets null.
                if (!optedOut) {
                    val list: List<*>? = try {
                        val flags2 = client.featureFlags()
                        if (flags2 != null) {
                            synchronized(flags2.lock) {
                                flags2.cachedSurveys
                            }
                        } else {
                            null
                        }
                    } catch (e2: Throwable) {
                        val message = "Reading cached surveys failed: $e2."
                        try {
                            val currentConfig = client.config
                            if (currentConfig != null) {
                                val logger2 = currentConfig.logger
                                if (logger2 != null) {
                                    logger2.log(message)
                                }
                            }
                        } catch (e1: Throwable) {
                            try {
                                e1.printStackTrace()
                            } catch (ignored: Throwable) {
                            }
                        }
                        null
                    }
                    client.showSurveys(list, false)
                }
                val flags3 = client.featureFlags()
                if (flags3 != null && !flags3.cachedFlags.isEmpty()) {
                    try {
                        client.notifyFlagsLoaded()
                    } catch (e1: Throwable) {
                        config.logger.log("Executing the internal feature flags callback failed: $e1")
                    }
                }
                val loadCallback = FlagsLoadCallback(client, generation)
                // Stored groups are used only when the stored value is a Map; otherwise null is
                // passed.
                val stored = client.storage().get("groups", null)
                if (stored is Map<*, *>) {
                    groups = stored
                }
                val distinctId = client.distinctId()
                val anonymousId = client.anonymousId()
                // Without feature flags, setup ends here and no initial load is queued.
                val flags4 = client.featureFlags() ?: return
                executor = flags4.executor
                task = FlagsLoadTask(flags4, loadCallback, distinctId, anonymousId, groups)
            } catch (e: Throwable) {
                config.logger.log("Setup failed: $e.")
                return
            }
            try {
                // The initial flag load is queued while setupLock is still held, and an executor
                // rejection is ignored.
                executor.execute(task)
            } catch (e: Throwable) {
            }
        }
    }

    companion object {
        /**
         * Built with variant 0, so its supply returns Toggle(true). It skips the StateFactory call
         * made by the context constructor.
         */
        @JvmField
        val INSTANCE: AndroidPlatform = AndroidPlatform(0.toByte())
    }
}
