package unnamed

/** The update check's version test: latest.json names a newer build when its version code is above this build's (2693). */
object UpdateVersions {
    @JvmStatic
    fun isNewer(info: UpdateInfo): Boolean = info.versionCode > 2693
}
