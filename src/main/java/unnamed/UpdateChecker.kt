package unnamed

import kotlinx.serialization.json.Json

/** What the updater reads latest.json with, and which latest.json it acts on. */
object UpdateChecker {

    /** This build's version code; a file or latest.json at or below it is not an update. */
    const val CURRENT_VERSION_CODE = 2693

    @JvmField
    val json = Json { ignoreUnknownKeys = true }

    /** A newer build whose APK has an https address, a size and a SHA-256. */
    @JvmStatic
    fun isValid(info: UpdateInfo): Boolean =
        info.versionCode > CURRENT_VERSION_CODE && info.url.startsWith("https://") &&
            info.octetSize > 0 && info.sha256.length == 64
}
