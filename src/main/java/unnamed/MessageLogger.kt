// A logger of the analytics library's messages at two levels.
package unnamed

interface MessageLogger {
    fun debug(message: String)

    fun warn(message: String)
}
