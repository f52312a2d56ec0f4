// AnimatedContent's transition scope as its size animation reads it: the transition's states with each target
// state's measured size, and the size measured for the content now shown.
package unnamed

class ContentSizeScope(@JvmField val animatable: ContentStates) {
    /** The content's measured size (a packed IntSize); IntSize's unspecified value until it is measured. */
    @JvmField
    var targetValue: Long = UNSPECIFIED_SIZE

    companion object {
        const val UNSPECIFIED_SIZE = -9223372034707292160L
    }
}

/** A content transition's states: the current one, and the measured size (a State of SizeValue) of each. */
abstract class ContentStates {
    @JvmField
    val holders: MutableMap<Any?, StateHolder3<SizeValue>> = LinkedHashMap()

    abstract fun current(): Any?
}
