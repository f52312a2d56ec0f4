// TextMappers' own Java part model (its copy of the history conversion that DialogState.kt does for the dialog), fields under the names TextMappers reads.
package unnamed

/** A part of a converted history message. */
interface ChatPart

/** One question of a block: the key its answer is sent under and, for a run request, its secrets form. */
class ChatRequest(@JvmField val key: String, @JvmField val config: RequestConfig? = null) {
    /** The question card's reading: the id is the key, a command request the run form. */
    @JvmField val id: String = key

    @JvmField val commandRequest: RequestConfig? = config

    /** The question's text, its options, whether several may be chosen, and what it asks for (payment, spend limit, sign-in). */
    @JvmField var question: String? = null

    @JvmField var options: List<Option> = emptyList()

    @JvmField var multiple: Boolean = false

    @JvmField var payment: Any? = null

    @JvmField var spendLimit: Any? = null

    @JvmField var browserForm: BrowserForm? = null
}

/** A block of questions not yet answered: the call it answers, its questions in order, its state once it changed, its metadata. */
class PendingBlock(
    @JvmField val callId: String,
    @JvmField val items: List<ChatRequest>,
    @JvmField val state: BlockState? = null,
    @JvmField val metadata: Map<String, Any?>? = null,
) : ChatPart {
    /** The call id under the question card's name. */
    @JvmField val id: String = callId
}

/** A run request's form: action ids by label (a), whether project-wide policies are allowed (d), its fields (f). */
class RequestConfig(@JvmField val a: Map<String, String>?, @JvmField val d: Boolean, @JvmField val f: List<ConfigEntry>)

/** A field of a run request's form: its id (b) and whether it may stay empty (c). */
class ConfigEntry(@JvmField val b: String, @JvmField val c: Boolean)

/** A tool call in a converted message: call id, tool name, arguments, state and summary. */
class ToolPart(@JvmField val a: String, @JvmField val b: String, @JvmField val c: Map<String, Any?>?, @JvmField val state: PartState, @JvmField val summary: String?) : ChatPart {
    /** The call id, tool name, arguments and result summary under the names the chat items read. */
    @JvmField val id: String = a
    @JvmField val name: String = b
    @JvmField val arguments: Map<String, Any?>? = c
    @JvmField val output: String? = summary
}

/** A file part of a converted message. */
class FileChatPart(@JvmField val size: Long?, @JvmField val name: String, @JvmField val fileId: String) : ChatPart {
    /** The file's size as its item's second line (B, KB, MB, GB), null when unknown. */
    @JvmField val detail: String? = size?.let { bytes ->
        val units = arrayOf("B", "KB", "MB", "GB")
        var value = bytes.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        if (unit == 0) "$bytes B" else String.format(java.util.Locale.ROOT, "%.1f %s", value, units[unit])
    }
}

/** A divider in a converted message. */
object NoPart : ChatPart

/** A message as the server's history sends it: turn id (a), id (b), parts (c), role (d), time (e). */
class ServerMessage(@JvmField val a: String?, @JvmField val b: Any, @JvmField val c: List<Any>, @JvmField val d: MessageRole, @JvmField val e: Long?)

/** The server's parts: text, a tool call started, a tool call answered, a file, a question block, a divider. */
class TextPart(@JvmField val a: String)
class ToolRefPart(@JvmField val a: Map<String, Any?>?, @JvmField val b: String, @JvmField val c: String)
class ToolUpdatePart(@JvmField val a: String, @JvmField val b: String?, @JvmField val c: Boolean, @JvmField val d: String)
class FilePart(@JvmField val a: String, @JvmField val b: Long?, @JvmField val c: String)
class BlockPart(@JvmField val a: Map<String, Any?>?, @JvmField val b: String, @JvmField val c: BlockState?, @JvmField val d: List<ChatRequest>)
object DividerPart

/** Where a turn's tool work stands; ordinals 2 and 3 end it failed or cancelled. */
enum class ToolStatus { RUNNING, DONE, FAILED, CANCELLED }

/** A turn's state: its outputs (a), error text (c), stream blocks (e), stream extra (f), timing (g), status (h). */
class ToolState(
    @JvmField val a: List<Any>,
    @JvmField val c: String?,
    @JvmField val e: List<Any>,
    @JvmField val f: Any?,
    @JvmField val g: ToolTiming?,
    @JvmField val h: ToolStatus,
)

/** How a turn ended when it did not complete, with its text. */
data class TurnFailure(val kind: ErrorKind, val message: String?)

/** A converted history message: id (a), role (b), parts (c), turn id (d), its failure, timing, stream blocks (i) and extra (j). */
data class HistoryMessage(
    @JvmField val a: String,
    @JvmField val b: MessageRole,
    @JvmField val c: List<Any>,
    @JvmField val createdAt: Long?,
    @JvmField val d: String?,
    @JvmField val failure: TurnFailure? = null,
    @JvmField val timing: ToolTiming? = null,
    @JvmField val i: List<Any> = emptyList(),
    @JvmField val j: Any? = null,
) {
    /** The message as converted, without a failure or timing yet (mask: the defaulted fields). */
    constructor(a: String, b: MessageRole, c: List<Any>, createdAt: Long?, d: String?, mask: Int) : this(a, b, c, createdAt, d)

    companion object {
        /** A copy with the given non-null fields replaced (parts, failure, timing, stream blocks, extra). */
        @JvmStatic
        fun a(
            m: HistoryMessage, id: String?, role: MessageRole?, failure: TurnFailure?, timing: ToolTiming?, parts: List<Any>?,
            i: List<Any>?, j: Any?, flag: Boolean, extra: Any?, mask: Int,
        ): HistoryMessage = m.copy(
            a = id ?: m.a, b = role ?: m.b, c = parts ?: m.c, failure = failure ?: m.failure,
            timing = timing ?: m.timing, i = i ?: m.i, j = j ?: m.j,
        )
    }
}
