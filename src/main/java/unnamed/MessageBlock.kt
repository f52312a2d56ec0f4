// One paragraph of an answer's text as the dialog splits it: its lines, whether it is a fenced code block,
// and whether that fence is still open (the answer is still streaming).
package unnamed

data class MessageBlock(@JvmField val text: String, @JvmField val isCode: Boolean, @JvmField val isUnclosed: Boolean)

typealias sf = MessageBlock
