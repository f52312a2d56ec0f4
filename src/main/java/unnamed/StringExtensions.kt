// R8-merged static holder of kotlin.text's String functions: startsWith, trimEnd and encodeToByteArray.
package unnamed

object StringExtensions {
    /** s.startsWith(prefix, ignoreCase). */
    @JvmStatic
    fun startsWith(s: String, prefix: String, ignoreCase: Boolean): Boolean = s.startsWith(prefix, ignoreCase)

    /** s.trimEnd(c): the string without the trailing run of c. */
    @JvmStatic
    fun trimEnd(s: String, c: Char): String = s.trimEnd(c)

    /** s.encodeToByteArray(): the UTF-8 bytes. */
    @JvmStatic
    fun toBytes(s: String): ByteArray = s.encodeToByteArray()
}
