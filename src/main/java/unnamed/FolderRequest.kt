// A new folder in the computer's workspace (POST {A}/computer/files/folder): the parent's path and the name.
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class FolderRequest(val path: String, val name: String)

/** The folder that POST {A}/computer/files/folder made: its path. */
@Serializable
data class CreatedFolder(val path: String)
