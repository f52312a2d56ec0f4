// The queue of device files picked for upload into the computer: up to 1000 a batch, top folders made first; StringResourceLoader.importPendingFiles fills it.
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** A picked file: where its bytes come from (a content Uri) and its path under the picked folder. */
data class PendingFile(val source: Any, val path: String)

/** The workspace folder that imports go into. */
data class RootInfo(val folderId: String)

/** Where an imported file goes: its folder and its name. */
data class FileLocation(val folderId: String, val name: String)

/** A queued import: the source, the name it is stored under, its place, and its picked path. */
data class ImportRecord(val source: Any, val storedName: String, val location: FileLocation, val path: String)

/** The queued imports, oldest first. */
class ImportRecords {
    val queued = MutableStateFlow<List<ImportRecord>>(emptyList())

    fun insertAll(records: List<ImportRecord>) {
        while (true) {
            val current = queued.value
            if (queued.compareAndSet(current, current + records)) return
        }
    }
}

/** Tells the file list to load again; signals that go unread collapse into one. */
class RefreshEvents {
    val events = MutableSharedFlow<Unit>(1, 1, BufferOverflow.DROP_OLDEST)

    fun post(signal: Unit) {
        events.tryEmit(signal)
    }
}

/**
 * The import queue of a workspace: rootState is the folder imports go into (null until known),
 * makeFolder creates a folder (parent, name) and gives its id.
 */
class FileImporter(
    private val makeFolder: suspend (String, String) -> String?,
) {
    val rootState = MutableStateFlow<RootInfo?>(null)
    val records = ImportRecords()
    val refreshEvents = RefreshEvents()

    /** The folder name under parent, made if needed: its id, or null when it could not be made. */
    suspend fun ensureFolder(parent: String, name: String): String? = makeFolder(parent, name)
}

/** Whether the file name has an extension (a dot that is neither its first nor its last character). */
fun hasExtension(name: String): Boolean {
    val dot = name.lastIndexOf('.')
    return dot > 0 && dot < name.length - 1
}
