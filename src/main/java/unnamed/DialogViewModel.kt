// The dialog screen's view model (dx0): the dialog's session, its ratings, the paragraph cache, the prompt editor, whether
// the dialog loaded (rl2), the model choices (j00) and a failure that closes the screen; zd builds it for the screen's
// ViewModelStoreOwner.
package unnamed

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

typealias dx0 = DialogViewModel
typealias rl2 = LoadState
typealias j00 = ModelOption
typealias k14 = DialogRatingState

class DialogViewModel(val screen: AgentApiClient, val dialogId: String) : ViewModel() {
    /** The dialog's messages and running turn. */
    @JvmField val d = DialogSession(dialogId, screen.http, screen.createandcheckpage, Analytics) {}

    /** The dialog's star rating and the answers' thumbs. */
    @JvmField val e = DialogRatings(screen.http, screen.createandcheckpage, dialogId)

    /** Paragraphs already split, by text (the list's build reuses them). */
    @JvmField val f = ParagraphCache()

    /** The prompt's draft and the message being edited. */
    @JvmField val g = PromptEditorState()

    private val load = MutableStateFlow(LoadState.LOADING)
    private val options = MutableStateFlow<List<ModelOption>>(emptyList())
    private val failure = MutableStateFlow<Exception?>(null)

    /** Whether the dialog's history has loaded (the bottom slot shows once it has). */
    @JvmField val h: StateFlow<LoadState> = load.asStateFlow()

    /** The account's model choices (GET /model-choice), as the dialogs' store keeps them. */
    @JvmField val selected: androidx.compose.runtime.State<ModelChoices> = screen.h.modelChoices

    /** The models the choices offer, with their labels. */
    @JvmField val i: StateFlow<List<ModelOption>> = options.asStateFlow()

    /** Set when the dialog can't be opened (its history did not load); the screen reports it and closes. */
    @JvmField val k: StateFlow<Exception?> = failure.asStateFlow()

    init {
        viewModelScope.launch {
            try {
                d.load(null)
                load.value = LoadState.LOADED
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                load.value = LoadState.NOT_FOUND
                failure.value = e
            }
        }
        viewModelScope.launch { loadChoices() }
        viewModelScope.launch {
            try {
                e.load()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.w("DialogScreen", "The dialog's rating did not load", e)
            }
        }
    }

    /** Loads the model choices; the labels are the choices' id and label fields. */
    suspend fun loadChoices() {
        val value = (WrapProvider(screen.http).loadChoices(screen.createandcheckpage) as? Success<*>)?.value as? ModelChoices ?: return
        screen.h.modelChoices.value = value
        options.value = value.choices.mapNotNull { element ->
            val entry = element as? JsonObject ?: return@mapNotNull null
            val id = (entry["id"] as? JsonPrimitive)?.contentOrNull ?: return@mapNotNull null
            ModelOption(id, (entry["label"] as? JsonPrimitive)?.contentOrNull ?: id)
        }
    }

    override fun onCleared() {
        d.scope.cancel()
    }
}

/** A model the dialog can run on: its id and the label shown for it. */
class ModelOption(@JvmField val id: String, @JvmField val label: String) {
    val b: String get() = id
    val c: String get() = label
}

/** Paragraphs split from a text, by the text; the list's build replaces [i] each time. */
class ParagraphCache {
    @JvmField var i: HashMap<Any?, List<*>> = HashMap()
}

/** The dialog's star rating (null: not rated) and the thumbs given to its answers, by the turn they rate. */
class DialogRatingState(
    @JvmField val dialogRating: DialogRatingDto?,
    @JvmField val messages: Map<String, MessageRating>,
) {
    val a: DialogRatingDto? get() = dialogRating
}

/** The dialog's ratings: loads and sends the star rating and the answers' thumbs; [f] is what the screen shows. */
class DialogRatings(val http: io.ktor.client.HttpClient, val spec: RequestSpec, val dialogId: String) {
    private val state = MutableStateFlow(DialogRatingState(null, emptyMap()))
    val f: StateFlow<DialogRatingState> = state.asStateFlow()

    /** The dialog's star rating (GET; a 404 means none). */
    suspend fun load() {
        when (val result = DialogApi(http).fetchRating(dialogId, spec)) {
            is Success -> state.update { DialogRatingState(result.value, it.messages) }
            is ApiResult.Failure -> if ((result.error as? ErrorInfo)?.statusCode != 404) result.getOrThrow()
        }
    }

    /** Rates the dialog with [rating] stars, the [reasons] and the [comment]. */
    suspend fun rateDialog(rating: Int, reasons: List<FeedbackReason>, comment: String?) {
        val dto = DialogRatingDto(rating, reasons, comment)
        DialogApi(http).putRating(dialogId, dto, spec).getOrThrow()
        state.update { DialogRatingState(dto, it.messages) }
    }

    /** Removes the dialog's rating. */
    suspend fun removeDialogRating() {
        DialogApi(http).deleteRating(dialogId, spec).getOrThrow()
        state.update { DialogRatingState(null, it.messages) }
    }

    /** Rates the answer of turn [key] up or down, with a thumbs down's reasons and comment. */
    suspend fun rateMessage(key: String, direction: RatingDirection, reasons: List<FeedbackReason>, comment: String) {
        val dto = TurnRatingDto(comment, reasons, direction, key, InstallId.value)
        DialogApi(http).rateMessage(dialogId, dto, spec).getOrThrow()
        state.update { DialogRatingState(it.dialogRating, it.messages + (key to MessageRating(direction))) }
    }

    /** The thumbs given to the answer of turn [key], or null. */
    fun ratingFor(key: String): MessageRating? = state.value.messages[key]
}

/** Builds the dialog's view model for [dialogId] (selector 12, the screen's view-model initializer). */
class zd(private val screen: AgentApiClient, private val dialogId: String, context: Context, private val selector: Int) : fo1 {
    init {
        InstallId.init(context)
    }

    override fun k(value: Any?): Any? {
        value as CreationExtras
        return when (selector) {
            12 -> DialogViewModel(screen, dialogId)
            else -> throw IllegalArgumentException("zd selector $selector")
        }
    }
}

/** The app install's id, kept in its preferences: the clientId a rating is sent with. */
object InstallId {
    @Volatile private var id: String? = null

    val value: String get() = id ?: "unknown"

    fun init(context: Context) {
        if (id != null) return
        val prefs = context.applicationContext.getSharedPreferences("install", Context.MODE_PRIVATE)
        id = prefs.getString("id", null) ?: java.util.UUID.randomUUID().toString().also { prefs.edit().putString("id", it).apply() }
    }
}
