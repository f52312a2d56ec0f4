// Another name of ChatItem (a row of the dialog's list).
package unnamed

typealias oy0 = ChatItem
