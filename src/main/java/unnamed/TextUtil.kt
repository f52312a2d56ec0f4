package unnamed

/** kotlin.text's CharSequence.isBlank as a static call. */
object TextUtil {
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text!!.isBlank()
}
