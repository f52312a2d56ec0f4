// The home list's state (ProjectListContent): the projects, every dialog entry by id (the expanded projects list theirs), the dialogs outside projects, and the ids of the dialogs with a running turn or a waiting question.
package unnamed

data class ProjectListState(
    @JvmField val projects: List<ProjectDto>,
    @JvmField val entries: Map<String, Any?>,
    @JvmField val dialogs: List<Any?>,
    @JvmField val running: Set<String> = emptySet(),
    @JvmField val waiting: Set<String> = emptySet(),
)
