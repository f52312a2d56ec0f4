// Another name of AnswerEntry (one paragraph of an answer as a row of the dialog's list); c is its paragraph.
package unnamed

typealias ey0 = AnswerEntry

/** The paragraph the row shows. */
val AnswerEntry.c: MessageBlock get() = block
