// Closes one of the dialog screen's sheets by clearing its state; the variant says which state (0 usage details, 1 rating prompt, 2 usage window, 3 rating dialog, 4 edited message).
package unnamed

class cz0(@JvmField val a: f13<*>, @JvmField val variant: Int) : un1 {
    @Suppress("UNCHECKED_CAST")
    override fun b(): Any {
        val state = a as f13<Any?>
        when (variant) {
            // The usage window and the rating dialog are shown while their flag is true.
            2, 3 -> state.value = false
            // The usage details, the rating prompt and the edited message are shown while set.
            else -> state.value = null
        }
        return Unit
    }
}
