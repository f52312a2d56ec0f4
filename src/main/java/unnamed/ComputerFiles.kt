/*
 * Keeps a browsable listing of the computer's files in a state flow and reloads it from the
 * server. navigateTo and the init block start syncComputerState, which loads the path captured at
 * its start and writes the listing, or a mapped error, only while that path is still current.
 * Moves registered with the upload dispatcher go through moveIntoComputer, and each success emits
 * on events, which triggers a quiet resync. Every write to workspaceState and to the session's
 * state flow uses a compare-and-set retry loop, so concurrent updates are not lost.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ComputerFiles(private val client: ApiClient, private val settings: RequestSpec, private val session: TurnManager, dispatch: UploadDispatch) {
    /**
     * Assigned workspaceState itself in init, so outside readers see every update made here.
     */
    val state: MutableStateFlow<WorkspaceState>
    val moveHandler: MoveHandler
    private val timeout = TIMEOUT

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Replay and extra buffer of one with DROP_OLDEST mean tryEmit never fails, and moves that
     * finish before the collector runs collapse into fewer resyncs.
     */
    private val events = MutableSharedFlow<Unit>(1, 1, BufferOverflow.DROP_OLDEST)

    /**
     * Starts at "/workspace" with no listing, no error and all flags off until the first sync
     * fills it.
     */
    private val workspaceState: MutableStateFlow<WorkspaceState> = MutableStateFlow(WorkspaceState("/workspace", null, false, false, null, false))

    /**
     * Probes path with call variant 0 and discards the result, so null means success. Only a
     * RequestFailedException supplies a reason, so a missing field, any other reason or any other
     * LoadException all map to FAILED.
     */
    suspend fun classifyError(path: String): ErrorKind? {
        val reason: String?
        try {
            ResultUtils.runRequest(ComputerFilesCall(this, path, null, 0))
            return null
        } catch (failure: LoadException) {
            reason = (failure as? RequestFailedException)?.errorField("reason")
        }
        return when (reason) {
            "too_many" -> ErrorKind.TOO_MANY
            "too_large" -> ErrorKind.TOO_LARGE
            else -> ErrorKind.FAILED
        }
    }

    /**
     * The path is encoded as a query value after baseUrl goes through StringExtensions.trimEnd
     * with '/' and the fixed archive route is appended.
     */
    fun archiveUrl(path: String): String = StringExtensions.trimEnd(settings.baseUrl, '/') + "/computer/files/archive?path=" + UrlCodec.encode(path, false)

    /**
     * Builds a fresh DialogApi for each call and returns only the path field of the unwrapped
     * response.
     */
    suspend fun sendRequest(path: String, name: String): Any? {
        val api = DialogApi(client, false)
        val request = FolderRequest(path, name)
        return api.send(request, settings).let { ResultUtils.unwrap(it) }.path
    }

    /**
     * Built the same way as archiveUrl, but for the download route.
     */
    fun downloadUrl(path: String): String = StringExtensions.trimEnd(settings.baseUrl, '/') + "/computer/files/download?path=" + UrlCodec.encode(path, false)

    /**
     * showLoading decides whether the loading flags are raised first. The finally block clears
     * them whenever the path is unchanged, including after a failure.
     */
    suspend fun syncComputerState(showLoading: Boolean) {
        val manager = session
        val managerState = manager.state
        val workspace = workspaceState
        // Captured once; later writes compare against it, so a result for an old path is dropped
        // if navigateTo moved on meanwhile.
        val path = workspace.value.path
        if (showLoading) {
            while (true) {
                val value = workspace.value
                // isWaking records whether the session was anything other than AWAKE when loading
                // began.
                if (workspace.compareAndSet(value, value.copy(isLoading = true, isWaking = managerState.value.state != StateEnum.AWAKE))) break
            }
        }
        try {
            try {
                val listing = ResultUtils.runRequest(ComputerFilesCall(this, path, null, 1)) as FolderListing
                val managerFlow = manager.stateFlow
                while (true) {
                    val value = managerFlow.value
                    // A successful listing shows the computer answers, so the session state is
                    // forced to AWAKE.
                    if (managerFlow.compareAndSet(value, value.copy(state = StateEnum.AWAKE))) break
                }
                // The user may have navigated elsewhere while the listing was loading
                if (workspace.value.path == path) {
                    while (true) {
                        val value = workspace.value
                        if (workspace.compareAndSet(value, value.copy(listing = listing, error = null))) break
                    }
                }
            } catch (failure: LoadException) {
                val status = (failure as? RequestFailedException)?.statusCode()
                // 404 and 402 map directly, 503 waits on the session first, and every other status
                // or non-request failure becomes FAILED.
                val kind: ResultKind = when (status) {
                    404 -> ResultKind.MISSING
                    402 -> ResultKind.UNPAID
                    503 -> {
                        // Wait for the computer, then tell a failed wake-up from a blocked or wiping one
                        try {
                            // A failure while waiting is ignored; the session state read
                            // afterwards decides the outcome.
                            manager.waitForTurn()
                        } catch (ignored: LoadException) {
                        }
                        val current = managerState.value.state
                        // If the computer came up, the whole sync restarts with the same
                        // showLoading, and the nested call resets the flags in its own finally
                        // block.
                        if (current == StateEnum.AWAKE) return syncComputerState(showLoading)
                        // Any state other than AWAKE, BLOCKED or WIPING counts as a failed
                        // wake-up.
                        if (current != StateEnum.BLOCKED && current != StateEnum.WIPING) {
                            ResultKind.WAKE_FAILED
                        } else {
                            ResultKind.UNAVAILABLE
                        }
                    }
                    else -> ResultKind.FAILED
                }
                if (workspace.value.path == path) {
                    while (true) {
                        val value = workspace.value
                        // A generic failure keeps the listing that is already shown
                        val updated = if (kind == ResultKind.FAILED && value.listing != null) {
                            value.copy(error = kind)
                        } else {
                            value.copy(listing = null, error = kind)
                        }
                        if (workspace.compareAndSet(value, updated)) break
                    }
                }
            }
        } finally {
            if (workspace.value.path == path) {
                while (true) {
                    val value = workspace.value
                    if (workspace.compareAndSet(value, value.copy(isLoading = false, isWaking = false))) break
                }
            }
        }
    }

    suspend fun moveIntoComputer(source: UploadSource, path: String) {
        // The cast throws ClassCastException for any source that is not a FileUploadSource.
        val fileSource = source as FileUploadSource
        try {
            ResultUtils.runRequest(ComputerFilesMove(this, fileSource, path, null, 1))
        } catch (failure: LoadException) {
            val requestFailure = failure as? RequestFailedException
            val status = requestFailure?.statusCode()
            // Status 413 wins over the reason field, and only the exact reason
            // "computer_unavailable" maps to COMPUTER_UNAVAILABLE.
            val moveError = if (status == 413) {
                MoveError.TOO_LARGE
            } else {
                if (requestFailure?.errorField("reason") == "computer_unavailable") MoveError.COMPUTER_UNAVAILABLE else MoveError.MOVE_FAILED
            }
            // Callers get the mapped kind with the original failure attached, and no resync is
            // triggered on failure.
            throw MoveException(moveError, failure)
        }
        // Wakes the collector set up in init, which resyncs without raising the loading flags.
        events.tryEmit(Unit)
    }

    init {
        this.state = workspaceState
        // The dispatcher routes moves to moveIntoComputer, and the handler it returns is exposed
        // for callers.
        this.moveHandler = dispatch.register(UploadTarget(27), ::moveIntoComputer) as MoveHandler
        // The first background load starts as soon as the object is built, without the loading
        // flags.
        scope.launch { syncComputerState(false) }
        events.onEach { syncComputerState(false) }.launchIn(scope)
    }

    suspend fun navigateTo(path: String) {
        while (true) {
            val value = workspaceState.value
            // Clearing the listing and error along with the path keeps the previous folder's
            // contents from showing under the new path.
            if (workspaceState.compareAndSet(value, value.copy(path = WorkspacePaths.normalize(path), listing = null, error = null))) break
        }
        syncComputerState(true)
    }

    private companion object {
        val TIMEOUT: Duration = 500.toDuration(DurationUnit.MILLISECONDS)
    }
}
