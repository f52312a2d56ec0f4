// The files screen's state (ComputerFiles.state): the folder shown, its listing or why there is none, and the flags.
package unnamed

data class WorkspaceState(
    @JvmField val path: String,
    @JvmField val listing: FolderListing?,
    @JvmField val isLoading: Boolean,
    @JvmField val isWaking: Boolean,
    @JvmField val error: ResultKind?,
    @JvmField val isUploading: Boolean,
) {
    /** The listing's entries (none while there is no listing). */
    fun items(): ArrayList<FolderListing.Entry> = ArrayList(listing?.entries.orEmpty())

    /** The breadcrumb folders below the root, see [WorkspacePaths.crumbs]. */
    fun crumbs(): List<String> = WorkspacePaths.crumbs(path)
}
