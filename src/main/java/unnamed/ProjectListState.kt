// The home list's state (ProjectListContent): the projects, every dialog entry by id (the expanded projects list theirs), and the dialogs outside projects.
package unnamed

data class ProjectListState(
    @JvmField val projects: List<ProjectDto>,
    @JvmField val entries: Map<String, Any?>,
    @JvmField val dialogs: List<Any?>,
)
