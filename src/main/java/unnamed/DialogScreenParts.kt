// Pieces ComposeHelpers' dialog screen and app root use: the scale-animation element (i65), coordinate mapping, the root's
// connect effect (n11), sign-in flow (Request2.f), sign-in and signed-in contents, and the question card.
@file:JvmName("DialogScreenParts")

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.serialization.json.JsonArray
import androidx.compose.material3.OutlinedButton
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.zalsano.app.plus.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/** The state whose value the scale follows. */
typealias xf5 = State<*>

/** The scale's animation spec. */
typealias d95 = AnimationSpec<Float>

/** Scales its content to transform(state.value), animated with spec; listener gets each scale reached. */
class i65(val state: xf5, val transform: fo1, val spec: d95, val listener: fo1) : ModifierNodeElement<ScaleNode>() {
    override fun create() = ScaleNode(state, transform, spec, listener)

    override fun update(node: ScaleNode) {
        node.state = state
        node.transform = transform
        node.spec = spec
        node.listener = listener
    }

    override fun equals(other: Any?) =
        other is i65 && other.state === state && other.transform === transform && other.spec == spec && other.listener === listener

    override fun hashCode() = ((state.hashCode() * 31 + transform.hashCode()) * 31 + spec.hashCode()) * 31 + listener.hashCode()
}

/** i65's node: animates the scale while attached and draws its content in a layer at that scale. */
class ScaleNode(var state: xf5, var transform: fo1, var spec: d95, var listener: fo1) : Modifier.Node(), LayoutModifierNode {
    private var scale: Animatable<Float, *>? by mutableStateOf<Animatable<Float, *>?>(null)

    override fun onAttach() {
        coroutineScope.launch {
            snapshotFlow { (transform.k(state.value) as Number).toFloat() }.collect { target ->
                val animatable = scale ?: Animatable(target).also { scale = it }
                animatable.animateTo(target, spec)
                listener.k(target)
            }
        }
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            placeable.placeWithLayer(0, 0) {
                val value = scale?.value ?: 1f
                scaleX = value
                scaleY = value
            }
        }
    }
}

/** A position in these coordinates, in the window's. */
fun LayoutCoordinates.c(position: Offset): Offset = localToWindow(position)

/** A position in the window, in these coordinates. */
fun LayoutCoordinates.u(position: Offset): Offset = windowToLocal(position)

/** The rect at topLeft of size (c93.d). */
fun rectOf(topLeft: Any, size: Any): Rect = Rect(topLeft as Offset, size as Size)

/**
 * The app root's effect for a client: while shown, the client is connected and its CONNECT event published, and
 * analytics follow the session's user.
 */
class n11(private val client: AgentApiClient, private val selector: Int) : fo1 {
    override fun k(p1: Any?): Any {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        when (selector) {
            28 -> scope.launch {
                // Analytics follow who is signed in (identify, reset) while the root shows the client.
                launch { AuthFlowLauncher.trackSession(client.c.source as SessionStore) }
                try {
                    client.connectCoroutine()
                    client.publishEventCoroutine()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    android.util.Log.w("AppRoot", "the client did not connect", e)
                }
            }
            else -> throw IllegalArgumentException("n11 selector $selector")
        }
        return (p1 as DisposableEffectScope).run {
            object : DisposableEffectResult {
                override fun dispose() = scope.cancel()
            }
        }
    }
}

/** Whether the session holds tokens (signed in), as the app root reads it. */
val Request2.f: yj1
    get() {
        val flow: Flow<Boolean> = (source as SessionStore).current.map { it.tokens != null }
        return object : yj1 {
            override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)
        }
    }

/** Collects flow into target while composed (c93.q for the app root's sign-in state). */
@Composable
fun collectInto(flow: Flow<*>, target: MutableState<Any?>) {
    LaunchedEffect(flow, target) { flow.collect { target.value = it } }
}

/** Signed out (qb3.g): the titles and a button that starts the sign-in in the browser. */
@Composable
fun SignInContent(client: AgentApiClient) {
    val scope = rememberCoroutineScope()
    Column(Modifier.safeDrawingPadding().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.home_title), style = MaterialTheme.typography.headlineMedium)
        Text(stringResource(R.string.home_subtitle), style = MaterialTheme.typography.bodyLarge)
        Button(onClick = {
            scope.launch {
                try {
                    client.authorize()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    android.util.Log.w("SignIn", "the sign-in could not start", e)
                }
            }
        }) { Text(stringResource(R.string.sign_in)) }
    }
}

/**
 * The agent's questions in the message list (q73.g), drawn by the question card (QuestionFormContent): each question
 * with its options, an own answer and skip. While the block is the one the turn waits on (onActive, the screen's
 * answer send), the card's answers go to the block's call; otherwise it is read-only.
 */
@Composable
fun QuestionCard(item: ly0, dialogId: String, onActive: jo1?) {
    val questions = item.b.items.map { it as? JsonObject }
    val callId = questions.firstNotNullOfOrNull { it.field("callId") } ?: item.b.id
    val block = remember(item.b) {
        PendingBlock(callId, questions.mapIndexed { index, question ->
            val command = question?.get("commandRequest") as? JsonObject
            ChatRequest(question.field("header") ?: question.field("question") ?: item.b.items[index].toString(), command?.let {
                RequestConfig((it["actions"] as? JsonObject)?.mapValues { (it.value as? JsonPrimitive)?.content ?: "" },
                    (it["projectAllowed"] as? JsonPrimitive)?.content == "true", (it["fields"] as? JsonArray).orEmpty()
                        .mapNotNull { it as? JsonObject }.map { ConfigEntry(it.field("name") ?: "", (it["optional"] as? JsonPrimitive)?.content == "true") })
            }).apply {
                this.question = question.field("question")
                options = (question?.get("options") as? JsonArray).orEmpty().mapNotNull { (it as? JsonObject).field("label") }.map { Option(null, 2, it) }
                multiple = (question?.get("multiSelect") as? JsonPrimitive)?.content == "true"
                payment = question?.get("payment")?.takeIf { it !is JsonNull }
                spendLimit = question?.get("spendLimit")?.takeIf { it !is JsonNull }
                browserForm = (question?.get("browserForm") as? JsonObject)?.let { form ->
                    BrowserForm((form["fields"] as? JsonArray).orEmpty().mapNotNull { it as? JsonObject }.map { field ->
                        BrowserField(field.field("name") ?: field.field("id") ?: "", field.field("label") ?: "",
                            (field["optional"] as? JsonPrimitive)?.content == "true")
                    }, form.field("type"), (form["kinds"] as? JsonObject).orEmpty().mapValues { (it.value as? JsonPrimitive)?.content ?: "" })
                }
            }
        })
    }
    val states = remember(item.b.id) { List(7) { StateHolder.of<Any?>(if (it == 4 || it == 5) false else emptyMap<String, Any?>()) } }
    val coroutineScope = rememberCoroutineScope()
    val scope = remember(coroutineScope) { object : CoroutineScope2, kotlinx.coroutines.CoroutineScope by coroutineScope {} }
    val send = remember(onActive) {
        object : SuspendFunction2<Any?, Any?, Any?> {
            override fun invoke(request: Any?, completion: Any?): Any? = onActive?.i(request, completion) ?: Unit
        }
    }
    Card(Modifier.fillMaxWidth().padding(12.dp)) {
        // States: own answers by question id, picks by key, answers, policies, remember flag, loading, expanded.
        QuestionFormContent(block.items, java.util.Locale.getDefault().language, states[2], states[3], states[4], onActive == null,
            block, scope, states[5], send, states[0], states[6],
            states[1], false).invoke(Composer.of(androidx.compose.runtime.currentComposer), 0)
    }
}

/** A string field of a question's JSON, or null. */
private fun JsonObject?.field(name: String): String? = (this?.get(name) as? JsonPrimitive)?.takeIf { it.isString }?.content
