package unnamed

/** kotlin.text's String?.equals(other) (case-sensitive) as a static call. */
object StringUtilities {
    @JvmStatic
    fun equals(first: String?, second: String?): Boolean = first.equals(second)
}
