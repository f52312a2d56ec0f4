// A thumbs up or down on one answer (SessionTask mode 0): the reasons and comment of a thumbs down, sent for the message.
package unnamed

import androidx.compose.runtime.MutableState
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable

/** The rating's direction. */
typealias LoadMode = RatingDirection

/** A reason the user picked, and a reason as sent. */
typealias HookActionRequestDto = FeedbackReason
typealias HookRuleDto = FeedbackReason

/** What a thumbs down sends besides the rating: the comment and the reasons. */
class RatingPlan(val text: String = "", val items: List<HookRuleDto>? = null) {
    /** The decompiled default-arguments form: bit 0 of [mask] takes the default text, bit 1 the default items. */
    constructor(text: String?, items: List<HookRuleDto>?, mask: Byte) :
        this(if (mask.toInt() and 1 != 0 || text == null) "" else text, if (mask.toInt() and 2 != 0) null else items)
}

/** The body of POST /dialogs/{id}/messages/{messageId}/rating. */
@Serializable
class TurnRatingDto(
    val comment: String,
    val reasons: List<HookRuleDto>,
    val rating: RatingDirection,
    val messageId: String,
    val clientId: String,
)

/** The app install that rates (the rating's clientId). */
fun interface ClientSettings {
    fun instanceId(): String
}

/** Rates the answers of one dialog and keeps the ratings given. */
class KeyedClient(
    val httpClient: HttpClient,
    val spec: RequestSpec,
    val dialogId: String,
    val settings: ClientSettings,
) {
    /** The direction given to each message id. */
    val ratings = MutableStateFlow<Map<String, RatingDirection>>(emptyMap())

    /** Sends [rating] for [messageId]; [then] runs once the server took it. A failed call throws. */
    suspend fun submit(messageId: String, rating: TurnRatingDto, then: suspend () -> Unit) {
        val response = httpClient.post(spec.baseUrl.trimEnd('/') + "/dialogs/$dialogId/messages/$messageId/rating") {
            contentType(ContentType.Application.Json)
            setBody(rating)
            spec.headers.forEach { (key, value) ->
                headers.remove(key)
                headers.append(key, value)
            }
        }
        if (!response.status.isSuccess()) {
            throw LoadException(ErrorInfo(response.status.description, response.status.value, null))
        }
        then()
    }

    companion object {
        /** A thumbs down's comment ([comment], "" for none) and reasons. */
        fun planFor(comment: String, reasons: List<HookActionRequestDto>): RatingPlan = RatingPlan(comment, reasons)
    }
}

/** After a rating is taken: it is kept as the message's rating. */
class PlanFollowUpTask(
    private val client: KeyedClient,
    private val plan: RatingPlan,
    private val rating: LoadMode,
    private val messageId: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        client.ratings.update { it + (messageId to rating) }
    }
}

/** A file sent with a message (an upload's handle), and an attachment (an uploaded image). */
typealias SessionMessage = PendingRef
typealias CapturedFile = PendingAttachment

/** The send's options: the server turn the message continues (cleared once it went). */
class RequestOptions(val syncCode: MutableState<Long?>)

/** The dialog's sends, one at a time. */
class DialogTurnPack(val session: DialogSession) {
    suspend fun execute(task: suspend () -> Unit) {
        session.runExclusive { task() }
    }
}

/**
 * Sends the message through the dialog's [Repository] (shown at once, restored on failure, message_sent told) and
 * follows the turn it started (the session's stream brings the reply).
 */
class TurnSendTask(
    private val pack: DialogTurnPack,
    private val files: List<SessionMessage>,
    private val text: String,
    private val attachments: List<CapturedFile>,
    private val serverTurnId: Long?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val session = pack.session
        val picked = files.map { PickedFile(it.handleId, it.fileName ?: "", it.mimeType ?: "") }
        // On the session's own thread, where its fields change.
        withContext(session.scope.coroutineContext.minusKey(Job)) {
            Repository(session).sendPendingMessages(picked, attachments, text, serverTurnId)
        }
    }
}
