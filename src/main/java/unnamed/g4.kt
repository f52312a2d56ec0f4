// The dialog screen's back action while a message is edited (selector 19): editing stops.
package unnamed

class g4(private val editor: PromptEditorState, private val selector: Int) : un1 {
    override fun b(): Any? {
        when (selector) {
            19 -> editor.clear()
            else -> throw IllegalArgumentException("g4 selector $selector")
        }
        return Unit
    }
}
