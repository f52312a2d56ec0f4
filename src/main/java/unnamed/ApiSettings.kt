// The clock the app reads "now" from, as a Timestamp.
package unnamed

object ApiSettings {
    @JvmStatic
    fun current(): Timestamp = java.time.Instant.now().let { Timestamp(it.epochSecond, it.nano) }
}
