package unnamed

import androidx.compose.runtime.Composable

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import com.posthog.PostHog
import com.posthog.PostHogConfig
import com.posthog.PostHogInterface
import com.posthog.android.PostHogAndroid
import com.posthog.android.PostHogAndroidConfig
import com.posthog.errortracking.PostHogErrorTrackingConfig
import com.posthog.internal.PostHogLogger
import com.posthog.internal.PostHogPreferences
import com.posthog.surveys.PostHogSurveysConfig
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.copyTo
import io.ktor.utils.io.readUTF8Line
import java.io.OutputStream
import java.util.UUID

// PostHog as the app's shrunk code names it, on the real posthog-android SDK. The fields keep the
// names that the app writes; na3.O hands them to the real config before the SDK is set up.

/** The project key that the events carry; the ingest proxy at service.example routes them by it. */
private const val PROJECT_KEY = "zalsano-plus"

/** com.posthog.PostHogConfig; C is its logger. */
open class dp3(apiKey: String, host: String) : PostHogAndroidConfig(apiKey, host) {
    @JvmField
    var C: aq3? = null
}

/**
 * com.posthog.android.PostHogAndroidConfig for the ingest host: X, Y and Z capture application
 * lifecycle events, deep links and screen views; c is debug, m session replay; b0, c0 and d0 are
 * remote config, preloaded feature flags and surveys (shown by [AppSurveys]); a0 the screenshot options; r error tracking.
 */
class do3(host: String, anonymousId: gb0) : dp3(PROJECT_KEY, HostSettings.resolve(host)) {
    @JvmField var X = false
    @JvmField var Y = false
    @JvmField var Z = false
    @JvmField var a0: ws3? = null
    @JvmField var b0 = false
    @JvmField var c0 = false
    @JvmField var d0 = false
    @JvmField var m = false
    @JvmField var c = false
    @JvmField val r = ic(errorTrackingConfig)

    init {
        getAnonymousId = anonymousId
    }

    /** Hands the values the app wrote to the real config. */
    fun apply() {
        captureApplicationLifecycleEvents = X
        captureDeepLinks = Y
        captureScreenViews = Z
        debug = c
        sessionReplay = m
        remoteConfig = b0
        preloadFeatureFlags = c0
        surveys = d0
        // The SDK's surveys integration shows its surveys through the app's renderer.
        (surveysConfig ?: PostHogSurveysConfig().also { surveysConfig = it }).surveysDelegate = AppSurveys
        errorTrackingConfig.autoCapture = r.a
        C = aq3(logger)
    }
}

/** Merged lambda class; selector 5 is the config's default getAnonymousId: the id as it is. */
class gb0(private val selector: Byte) : (UUID) -> UUID {
    override fun invoke(id: UUID): UUID = id
}

/** Screenshot options of the analytics: the bitmap format of a captured screen. */
class ws3 {
    @JvmField
    var h: ps3? = null
}

/** Bitmap formats of the screenshot options. */
enum class ps3 { ARGB_8888 }

/** com.posthog.errortracking.PostHogErrorTrackingConfig: a is autoCapture, b the in-app package prefixes. */
class ic(config: PostHogErrorTrackingConfig) {
    @JvmField
    var a: Boolean = config.autoCapture

    @JvmField
    val b: MutableList<String> = config.inAppIncludes
}

/** com.posthog.internal.PostHogLogger: d logs a line. */
class aq3(private val logger: PostHogLogger) {
    fun d(message: String) = logger.log(message)
}

/** com.posthog.internal.PostHogPreferences' companion: b holds the keys reserved for the SDK. */
object iq3 {
    @JvmField
    val b: Set<String> = PostHogPreferences.ALL_INTERNAL_KEYS
}

/** com.posthog.PostHog: b0 sets it up, c0 is the shared instance; l its config. */
class bo3 private constructor() {
    @JvmField
    var l: dp3? = null

    /** The shared instance of the real SDK. */
    fun y(): PostHogInterface = PostHog

    /** Whether the SDK is set up and may send. */
    fun d(): Boolean = l != null && !PostHog.isOptOut()

    /** The super properties, which every event carries. */
    fun c(): Properties = Properties

    object Properties {
        fun b(key: String, value: Any) = PostHog.register(key, value)
    }

    class Setup {
        fun u(config: dp3) {
            PostHog.setup(config)
            c0.l = config
        }
    }

    companion object {
        @JvmField
        val b0 = Setup()

        @JvmField
        val c0 = bo3()
    }
}

/** R8-merged static holder for the analytics set-up, a view-tree lookup, ktor's copy of a channel to a stream, its lines, and Scaffold. */
object na3 {
    /** Sets up PostHog for Android with what the app wrote into the config. */
    @JvmStatic
    fun O(context: Context, config: do3) {
        config.apply()
        PostHogAndroid.setup(context, config)
    }

    /** Runs once the config is the shared instance's: logs where the events go. */
    @JvmStatic
    fun K(posthog: PostHogInterface, config: PostHogConfig) {
        config.logger.log("PostHog sends to ${config.host}")
    }

    /** channel.copyTo(output, limit): the bytes copied. */
    suspend fun s(channel: ByteReadChannel, output: OutputStream, limit: Long): Long = channel.copyTo(output, limit)

    /** Hands each line of [channel] to [handler] until the channel ends (the event stream's connection). */
    suspend fun L(channel: ByteReadChannel, handler: suspend (String) -> Unit) {
        while (true) handler(channel.readUTF8Line() ?: return)
    }

    /** ViewTreeSavedStateRegistryOwner.get(view). */
    @JvmStatic
    fun u(view: View): SavedStateRegistryOwner? = view.findViewTreeSavedStateRegistryOwner()

    /** The prompt field's expand toggle (PromptPanel.toggle). */
    @Composable
    @JvmStatic
    fun a(collapsed: Boolean, onChange: fo1) = PromptPanel.toggle(collapsed, onChange)

    /** The prompt's attachments row (PromptPanel.attachmentsRow). */
    @Composable
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(content: Function2<*, *, *>) = PromptPanel.attachmentsRow(content as @Composable () -> Unit)

    /** material3's Scaffold (SurfaceComposables.SurfaceSection), with the defaults mask for the slots not given. */
    @JvmStatic
    fun l(
        modifier: androidx.compose.ui.Modifier?, topBar: Function2<*, *, *>?, bottomBar: Function2<*, *, *>?, snackbarHost: Function2<*, *, *>?,
        floatingActionButton: Function2<*, *, *>?, floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long,
        contentWindowInsets: androidx.compose.foundation.layout.WindowInsets?, content: Function3<*, *, *, *>,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = SurfaceComposables.SurfaceSection(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
        containerColor, contentColor, contentWindowInsets, content, composer, changed, defaults)
}
