package unnamed

import kotlinx.serialization.Serializable

/**
 * latest.json of the update host: the newest build's version name and code, where its APK is, and
 * the APK's size in bytes and SHA-256 (lower-case hex).
 */
@Serializable
class UpdateInfo(
    @JvmField val name: String,
    @JvmField val versionCode: Int,
    @JvmField val url: String,
    @JvmField val octetSize: Long,
    @JvmField val sha256: String,
) {
    /** The version name that the outcome of a check shows. */
    val version: String get() = name
}
