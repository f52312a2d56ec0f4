// The app's clock under its shrunk holder: c42.a.q() is now as a Timestamp (ApiSettings.current).
package unnamed

object c42 {
    @JvmField
    val a: ApiSettings = ApiSettings
}

fun ApiSettings.q(): Timestamp = current()
