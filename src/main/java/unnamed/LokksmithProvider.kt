package unnamed

import android.content.Context
import android.util.Log

/**
 * The OpenID Connect client's provider: the application context the client keeps its files in, and
 * the provider chain it hands its work to.
 */
class LokksmithProvider @JvmOverloads constructor(@JvmField val context: Context? = null) {
    @JvmField
    var delegate: ChainedProvider? = null
}

/** The provider chain: the app's provider first, then the logger that reports the client's events. */
class ChainedProvider(@JvmField val primary: LokksmithProvider, @JvmField val logger: AppLogger)

/** The OpenID Connect client's logger, on Android's log. */
class AppLogger {
    fun log(message: String) {
        Log.i("Lokksmith", message)
    }
}
