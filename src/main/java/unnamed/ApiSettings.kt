// The clock the app reads "now" from (kotlinx-datetime's Clock.System under another name), as a Timestamp.
package unnamed

object ApiSettings {
    @JvmStatic
    fun current(): Timestamp = java.time.Instant.now().let { Timestamp(it.epochSecond, it.nano) }
}
