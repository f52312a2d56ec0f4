// The JSON bodies of PageRepository's calls (kotlinx-serialization), with the fields the service's API sends and takes.
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ProjectRequest(val name: String? = null, val description: String? = null, val icon: String? = null)

@Serializable
data class ProjectDto(
    @JvmField val id: String,
    val key: String = id,
    @JvmField val name: String = "",
    val description: String = "",
    val icon: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val dialogs: List<JsonElement> = emptyList(),
) {
    val itemCount: Int get() = dialogs.size
}

@Serializable
data class PageDtoProjectDto(
    val items: List<ProjectDto> = emptyList(),
    val page: Int = 0,
    val size: Int = 0,
    val total: Int = 0,
    val totalPages: Int = 0,
    val hasMore: Boolean = false,
)

/** The instructions document (GET/PUT /instructions); maxLength: the longest text the service saves (0: any). */
@Serializable
data class PageDto(val content: String = "", val version: String? = null, val updatedAt: String? = null, val project: String? = null, val maxLength: Int = 0)

/** The instructions to save: the content and the version it was edited from. */
@Serializable
data class PageRequest(val content: String, val version: String? = null)

@Serializable
data class MemoryFileDetailDto(
    val name: String = "",
    val path: String = "",
    val content: String = "",
    val version: String? = null,
    val changedAt: String? = null,
    val author: String? = null,
    val size: Long = 0,
)

@Serializable
data class MemoryFileRequest(val content: String, val version: String? = null)

@Serializable
data class NotebookDto(val files: List<MemoryFileDetailDto> = emptyList(), val facts: List<JsonElement> = emptyList())

@Serializable
data class RunningTurnDto(
    val dialogId: String = "",
    val turnId: String = "",
    val title: String? = null,
    val projectId: String? = null,
    val startedAt: String? = null,
    val status: String? = null,
)

@Serializable
data class WaitingQuestionDto(
    val dialogId: String = "",
    val turnId: String = "",
    val callId: String? = null,
    val blockId: String? = null,
    val question: String? = null,
    val title: String? = null,
    val projectId: String? = null,
)

@Serializable
data class SkillsDto(val items: List<JsonElement> = emptyList())

@Serializable
data class SkillDetailDto(val info: JsonElement? = null, val content: String? = null, val files: List<JsonElement> = emptyList()) {
    /** The skill's settings as its info gives them (the skill screen's headlines and usage line read them). */
    @kotlinx.serialization.Transient
    @JvmField
    val config: SkillConfig = SkillConfig.from(info)
}

@Serializable
data class SkillFileDto(val path: String = "", val content: String = "", val version: String? = null, val size: Long = 0, val updatedAt: String? = null)

/** A skill's on/off switch (POST /skills/{name}) or a file's text (PUT /skills/{id}/file). */
@Serializable
data class SkillRequest(val enabled: Boolean? = null, val content: String? = null, val version: String? = null) {
    constructor(enabled: Boolean) : this(enabled, null, null)
}

@Serializable
data class SecretsDto(val items: List<JsonElement> = emptyList())

@Serializable
data class ModelChoices(val modelChoice: String? = null, val choices: List<JsonElement> = emptyList(), val efforts: List<String> = emptyList()) {
    val items: List<JsonElement> get() = choices
    val selected: String? get() = modelChoice
}

@Serializable
data class TurnLimit(val limit: Long? = null)

@Serializable
data class SpendDto(val projectId: String? = null, val spentMicros: Long = 0, val turns: Int = 0)

@Serializable
data class Prices(
    val model: String? = null,
    val currency: String? = null,
    val input: Long = 0,
    val cached: Long = 0,
    val output: Long = 0,
    val rest: Long = 0,
    val items: List<JsonElement> = emptyList(),
    val tariffs: List<JsonElement> = emptyList(),
)

@Serializable
data class UploadRequest(val name: String, val size: Long, val streams: Int? = null)

@Serializable
data class UploadPresign(val uploadId: String, val streams: Int? = null, val plan: MultipartPlan? = null)

@Serializable
data class SiteNewsItem(val id: String, val title: String = "", val createdAt: String? = null, val body: JsonElement? = null, val link: String? = null)

@Serializable
data class UiStateList(val items: List<JsonElement> = emptyList())

@Serializable
data class NewsRequest(val seen: String? = null)

@Serializable
data class NewsUiStateEntry(val key: String = "", val value: JsonElement? = null, val updatedAt: String? = null)

@Serializable
data class MetricaRequest(val value: JsonElement? = null)

@Serializable
data class MetricaUiStateEntry(val key: String = "", val value: JsonElement? = null, val updatedAt: String? = null)
typealias SkillRequestBody = SkillRequest

/** A dialog's figures (GET /dialogs/{id}/stats). */
@Serializable
data class Stats(val messages: Int = 0, val turns: Int = 0, val spentMicros: Long = 0, val files: Int = 0)

/** A page of a dialog's history: its messages, whether older ones exist, the turns' states and the server's time (epoch ms). */
@Serializable
data class HistoryDto(
    val messages: List<Message> = emptyList(),
    val hasMore: Boolean = false,
    val turnStatuses: Map<String, TurnState> = emptyMap(),
    val serverTime: Long = 0,
) {
    /** A message of the history; time is epoch ms. */
    @Serializable
    data class Message(
        val id: String,
        val time: Long = 0,
        val createdAt: String? = null,
        val role: String = "",
        val text: String? = null,
        val turnId: String? = null,
        val parts: List<JsonElement> = emptyList(),
        val files: List<JsonElement> = emptyList(),
    )
}

/**
 * A turn's state. In a history page (turnStatuses): its kind (running, waiting, done, ...), error,
 * cost, metadata and times. As the computer reports it (TurnManager): whether a turn keeps the
 * computer busy, the time of that report (epoch ms) and the running turn's id.
 */
@Serializable
data class TurnState(
    val isBusy: Boolean? = null,
    val timestamp: Long? = null,
    val turnId: String? = null,
    val kind: TurnKind = TurnKind(""),
    val error: JsonElement? = null,
    val cost: Cost? = null,
    val metadata: Map<String, JsonElement> = emptyMap(),
    @Serializable(with = TimestampSerializer::class) val startedAt: Timestamp = Timestamp.DEFAULT,
    @Serializable(with = TimestampSerializer::class) val finishedAt: Timestamp? = null,
    // As the files screen keeps it (ComputerFiles): the computer's state, AWAKE once a listing answers (not sent).
    @kotlinx.serialization.Transient val state: StateEnum? = null,
) {
    @Serializable
    data class Cost(val spentMicros: Long = 0) {
        /** The cost as a turn's message gets it: its usage entries and the spend. */
        constructor(entries: List<UsageEntry>, spentMicros: Long) : this(spentMicros)
    }
}

/** A turn's kind in a history page (running, waiting, done, ...), as its text. */
@Serializable
@JvmInline
value class TurnKind(val value: String)

/** The cloud computer's state (GET /computer): whether a turn keeps it busy, when (epoch ms), its state and turn. */
@Serializable
data class ComputerDto(val isBusy: Boolean = false, val timestamp: Long = 0, val state: String? = null, val turnId: String? = null)

/** How a turn is priced, when the service says. */
@Serializable
data class HistoryCostModel(val type: String? = null, val model: String? = null)

/** A turn as the service starts or reports it; wsUrl is its event stream. */
@Serializable
data class TurnDto(
    val id: String,
    val dialogId: String? = null,
    val wsUrl: String? = null,
    val error: JsonElement? = null,
    val costModel: HistoryCostModel? = null,
    val status: String? = null,
    val startedAt: String? = null,
    /** Set when the message waits in the dialog's queue (a turn runs): the id is the queued message's. */
    val queued: Boolean = false,
)

/** A message to send: uploaded files by id, picked files, the turn it follows and its text. */
@Serializable
data class MessageRequest(val attachments: List<String>, val files: List<PendingRef>, val serverTurnId: Long?, val text: String)

@Serializable
data class PendingRef(val handleId: String, val mimeType: String?, val fileName: String?)

/** A dialog's new title. */
@Serializable
data class DialogRequest2(val title: String)
