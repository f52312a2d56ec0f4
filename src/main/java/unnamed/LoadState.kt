// Whether a dialog's or project's screen has its data: still loading, loaded, or gone on the service.
package unnamed

enum class LoadState { LOADING, LOADED, NOT_FOUND }
