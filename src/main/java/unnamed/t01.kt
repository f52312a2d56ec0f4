// Another name of TurnStatusKind (where the dialog's turn stands: READY, SUBMITTED, ...).
package unnamed

typealias t01 = TurnStatusKind
