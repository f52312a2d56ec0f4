package unnamed

/** kotlin.collections' ByteArray.plus(ByteArray) as a static call: the two arrays joined. */
object ByteArrays {
    @JvmStatic
    fun concat(first: ByteArray, second: ByteArray): ByteArray = first + second
}
