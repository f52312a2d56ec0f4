// LoadLambda's requests into a RequestStateStore: a dialog (GET /dialogs/{id}) or a project with its dialogs
// (GET /projects/{id}), each started from the lambda's state machine with the lambda as continuation.
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** The client a store's loads go through. */
typealias RequestClient = io.ktor.client.HttpClient

/** A dialog as loaded into the store. */
typealias RequestState = DialogDto

/** A project as loaded (its dialogs as summaries). */
typealias RequestResult = ProjectDto

/** Any repository result, read without its value type. */
typealias AnyResponse = ApiResult<*>

/** The id of the dialog to load. */
@Serializable
data class IdRequest(val id: String)

/** A loaded project and its dialogs, as the store keeps them. */
data class LoadedProject(val project: ProjectDto, val dialogs: List<DialogDto>)

/** The store's client. */
val RequestStateStore.client: RequestClient get() = source

/** A loaded dialog replaces the store's entry of that id. */
fun RequestStateStore.applyState(state: RequestState) = setItems(listOf(state))

/** A loaded project goes into the store's projects and its dialogs into its entries. */
fun RequestStateStore.applyResult(result: LoadedProject) {
    putAttribute(result.project)
    setItems(result.dialogs)
}

/** Runs [block] from a state machine: its result, or COROUTINE_SUSPENDED until it resumes [continuation]. */
private fun startRequest(continuation: kj0, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation)

/** The dialog loads: each gives an ApiResult of the dialog (GET /dialogs/{id}). */
class StateRequests(private val client: RequestClient) {
    fun request(request: IdRequest, spec: RequestSpec, continuation: kj0): Any? = requestById(request.id, spec, continuation)

    fun requestById(id: String, spec: RequestSpec, continuation: kj0): Any? =
        startRequest(continuation) { DialogApi(client).getDialog(id, spec) }
}

/** The project load: an ApiResult of the project with its dialogs (GET /projects/{id}); flag and mask are R8's. */
class ResultRequests(private val client: RequestClient, flag: Boolean, mask: Short) {
    fun requestById(id: String, spec: RequestSpec, continuation: kj0): Any? =
        startRequest(continuation) { PageRepository(client).getProject(id, spec) }
}

/** A project's dialog summaries decoded as dialogs. */
object ResultMapper {
    fun map(project: RequestResult): LoadedProject =
        LoadedProject(project, project.dialogs.map { ApiHttp.json.decodeFromJsonElement(DialogDto.serializer(), it as JsonElement) })
}

/** A repository result's value (a failure throws), and a load run with the caller's continuation. */
object ResponseUtils {
    fun unwrap(response: AnyResponse): Any? = response.getOrThrow()

    fun runRequest(block: fo1, continuation: kj0): Any? = block.k(continuation)
}
