// Another name of TextChatPart (a text part of a message); a is its text.
package unnamed

typealias d30 = TextChatPart

val TextChatPart.a: String get() = text
