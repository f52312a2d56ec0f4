// A computer folder's listing (GET {A}/computer/files?path=): its path, entries and whether the list was cut short.
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class FolderListing(
    @JvmField val path: String,
    @JvmField val entries: List<Entry> = emptyList(),
    @JvmField val truncated: Boolean = false,
) {
    /** One file or folder; [type] is "file" or "directory" (the file menu's types), [modifiedAt] an ISO time. */
    @Serializable
    data class Entry(
        @JvmField val name: String,
        @JvmField val path: String,
        @JvmField val type: String = "file",
        @JvmField val size: Long = 0L,
        @JvmField val modifiedAt: String? = null,
    ) {
        val isFolder: Boolean get() = type == "directory"
    }
}
