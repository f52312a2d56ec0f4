// Another name of RepositoryState (the dialogs' store state): a the dialogs by id, b the projects by key; the store's e is its state.
package unnamed

import kotlinx.coroutines.flow.StateFlow

typealias ax0 = RepositoryState

val RepositoryState.a: Map<String, DialogDto> get() = messages

val RepositoryState.b: Map<String, ProjectDto> get() = extras

/** The store's state as the dialog screen collects it. */
val RequestStateStore.e: StateFlow<RepositoryState> get() = state
