// Another name of AnswerEntry (one paragraph of an answer as a row of the dialog's list).
package unnamed

typealias ey0 = AnswerEntry
