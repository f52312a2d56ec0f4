// The models of a project file's sync (ProjectRepository): the remote side it asks, the project's listing, the
// pending write with its revisions and conflict, and the remote failures it tells apart (not found, conflict).
package unnamed

/** The remote side of a project's files. */
interface RemoteSource {
    /** The file [name] of project [projectId] as the remote side has it; throws RemoteException (404 when unknown). */
    suspend fun fetchProject(projectId: String, name: String): RemoteEntry

    /** The project's listing; throws ProjectNotFoundException when the project is gone. */
    suspend fun refresh(projectId: String): ProjectResult

    /** Writes revision [revision] of file [name] on top of project revision [baseRevision]; the listing after it. */
    suspend fun process(revision: String, baseRevision: String?, projectId: String, name: String): ProjectResult
}

/** A file as the remote side has it: its revision, the project's revision and its size. */
data class RemoteEntry(val revision: String?, val projectRevision: String?, val size: Long)

/** A project's listing: its info (revision) and files. */
data class ProjectResult(val info: ProjectInfo, val files: List<ProjectFile>)

/** A project's revision. */
data class ProjectInfo(val revision: String?)

/** A file of the listing: its name, size and whether a write of it is still pending. */
data class ProjectFile(val name: String, val size: Long, val pending: Boolean)

/**
 * A write of file [name] to sync: its size, the local and remote revisions it is based on,
 * whether it still waits to be written, its place in line and the conflict it ran into.
 */
data class SyncRequest(
    val name: String,
    val size: Long,
    val localRevision: String?,
    val remoteRevision: String?,
    val isActive: Boolean,
    val order: Int = 0,
    val conflict: RevisionConflict? = null,
)

/** The remote file's revision and the project's, when they differ from what the write was based on. */
data class RevisionConflict(val remoteRevision: String, val projectRevision: String?)

/** Where a project stands. */
enum class ProjectStatus { ACTIVE, GONE }

/** A remote call that failed with an HTTP status. */
open class RemoteException(val statusCode: Int, message: String? = null, cause: Throwable? = null) : Exception(message, cause)

/** The project is gone (404 on its listing). */
class ProjectNotFoundException(message: String? = null, cause: Throwable? = null) : RemoteException(404, message, cause)

/** The remote side does not know the file or project. */
fun isNotFound(e: RemoteException): Boolean = e.statusCode == 404

/** The remote side has another revision than the write was based on. */
fun isConflict(e: RemoteException): Boolean = e.statusCode == 409

/**
 * ProjectRepository's state: the project, its last listing and revision, the write in line, whether
 * it loads, whether it is gone (null while nothing is known) and how many attempts were counted.
 */
data class ProjectState(
    val projectId: String,
    val result: ProjectResult?,
    val revision: String?,
    val request: SyncRequest?,
    @JvmField val loading: Boolean,
    val status: ProjectStatus?,
    val attempts: Int,
)
