// The libraries' failed-precondition throw (IllegalStateException with the message), under the name the callers use.
package unnamed

object Diagnostics {

    /** OkHttp's missing-platform-context error. */
    @JvmStatic
    fun signal(message: String): Nothing = throw IllegalStateException(message)

    /** foundation's check on a snap offset. */
    @JvmStatic
    fun report(message: String): Nothing = throw IllegalStateException(message)
}
