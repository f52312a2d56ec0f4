// Another name of BlockKind (a block of questions in a message); a is its id.
package unnamed

typealias b30 = BlockKind

val BlockKind.a: String get() = id
