// One paragraph of an answer's text as the dialog splits it: its lines, whether it is a fenced code block,
// and whether that fence is still open (the answer is still streaming).
package unnamed

data class MessageBlock(val text: String, val isCode: Boolean, val isUnclosed: Boolean)

typealias sf = MessageBlock
