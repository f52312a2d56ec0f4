// Another name of RequestSource (the dialog request whose failure is mapped: MESSAGE, EDIT, ANSWER).
package unnamed

typealias ik4 = RequestSource
