// Stand-in: the update host updates.example. It serves /app/android/latest.json for the build it
// publishes and that build's APK; the APK's size and SHA-256 in latest.json are computed here from
// the bytes it serves.
package stubs

import java.security.MessageDigest

class UpdateHost(server: StubServer) {
    private var name = ""
    private var versionCode = 0
    private var apk: ByteArray? = null
    private var published: ByteArray? = null

    /** How many times the APK was served whole. */
    @Volatile
    var apkDownloads = 0
        private set

    init {
        server.host("updates.example") { exchange, path ->
            val bytes = apk
            when {
                path == "/app/android/latest.json" && bytes != null ->
                    StubServer.send(exchange, 200, "application/json", latestJson(bytes).toByteArray())
                path == "/app/android/$versionCode.apk" && bytes != null -> {
                    StubServer.send(exchange, 200, "application/vnd.android.package-archive", bytes)
                    apkDownloads++
                }
                else -> StubServer.send(exchange, 404, "text/plain", "not found".toByteArray())
            }
        }
    }

    /** Publishes a build: latest.json names it, with the size and hash of these bytes. */
    fun publish(name: String, versionCode: Int, apk: ByteArray) {
        this.name = name
        this.versionCode = versionCode
        this.apk = apk
        this.published = apk
    }

    /** Serves other bytes under the published build's address, while latest.json keeps describing the published ones. */
    fun replaceApk(apk: ByteArray) {
        this.apk = apk
    }

    private fun latestJson(served: ByteArray): String {
        val described = published ?: served
        val sha256 = MessageDigest.getInstance("SHA-256").digest(described).joinToString("") { "%02x".format(it) }
        return """{"name":"$name","versionCode":$versionCode,""" +
            """"url":"https://updates.example/app/android/$versionCode.apk",""" +
            """"octetSize":${described.size},"sha256":"$sha256"}"""
    }
}
