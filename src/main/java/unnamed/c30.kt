// Another name of FileChatPart (a message's file that is not shown as a row of the dialog's list).
package unnamed

typealias c30 = FileChatPart
