// Another name of DialogDto (a dialog as the dialogs' store keeps it): f whether it still has to be marked seen.
package unnamed

typealias zv0 = DialogDto

/** True while the dialog has news the user has not seen (the service's "seen" is false). */
val DialogDto.f: Boolean get() = !seen
