// Another name of DialogDto (the dialog a new-dialog request returns).
package unnamed

typealias DialogEntry = DialogDto
