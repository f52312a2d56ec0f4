// MessageListCollector's pieces: a JSON array body read as a flow of its elements (kind 0) and the state layer of a pressed/hovered/focused/dragged node (kind 1).
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.InputStream
import java.nio.charset.Charset
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeToSequence
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer

// Kind 0: a body of type ValueStream is decoded element by element as it arrives.

/** A content converter's JSON side (its format). */
class SerializationConverter(val format: Json)

val Json.module: SerializersModule get() = serializersModule

/** The channel a body is read from, and the type asked for. */
typealias InputChannel = ByteReadChannel
typealias TypeDescriptor = TypeInfo

/** The one charset the element-wise decoding reads (JSON's). */
val primaryCharset: Charset = Charsets.UTF_8

/** The element type of a ValueStream<E> type. */
fun streamElementType(typeInfo: TypeDescriptor): TypeDescriptor {
    val element = typeInfo.kotlinType?.arguments?.firstOrNull()?.type
        ?: throw IllegalArgumentException("no element type in $typeInfo")
    return TypeInfo(element.classifier as KClass<*>, element)
}

fun resolveSerializer(module: SerializersModule, elementType: TypeDescriptor): KSerializer<Any?> =
    module.serializer(elementType.kotlinType ?: throw IllegalArgumentException("no type in $elementType"))

/** The body as a stream (blocking reads, so the flow reads on the IO dispatcher). */
fun channelSource(channel: InputChannel, @Suppress("UNUSED_PARAMETER") charset: Charset): InputStream = channel.toInputStream()

/** Decodes [serializer]'s elements of a JSON array one at a time. [owner], completion and arity are the block's own. */
class DecodeBodyJob(
    private val converter: SerializationConverter,
    @Suppress("UNUSED_PARAMETER") owner: Any?,
    private val serializer: KSerializer<Any?>,
    private val charset: Charset,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") arity: Int,
) {
    fun decode(input: InputStream): Sequence<Any?> {
        require(charset == primaryCharset) { "element-wise decoding reads $primaryCharset only" }
        return converter.format.decodeToSequence(input, serializer)
    }
}

/** The elements of the body in [input], emitted as they are decoded. */
class DecodedFlow(private val job: DecodeBodyJob, private val input: InputStream) : Flow<Any?> {
    private val elements = flow { input.use { stream -> job.decode(stream).forEach { emit(it) } } }.flowOn(Dispatchers.IO)

    override suspend fun collect(collector: FlowCollector<Any?>) = elements.collect(collector)
}

// Kind 1: the state layer (hover 0.08, focus 0.1, drag 0.16 alpha) shown for the newest interaction.

typealias HoverEnter = HoverInteraction.Enter
typealias HoverExit = HoverInteraction.Exit
typealias DragStart = DragInteraction.Start
typealias DragStop = DragInteraction.Stop
typealias DragCancel = DragInteraction.Cancel
typealias FocusChange = FocusInteraction

/** Which layers a node shows: a layer whose field holds its marker is shown. */
class LayerStyle(val hover: Any? = HoverStyle, val focus: Any? = FocusStyle, val drag: Any? = DragStyle)

object HoverStyle
object FocusStyle
object DragStyle

/** The layer's animation when no other applies, and the easing of the quick ones. */
val quickEasing = LinearEasing
val defaultLayerAnimation: TimedAnimation = TimedAnimation(15, quickEasing, 2)

/** A node drawing presses (ripples) and a state layer. */
interface LayerNode {
    /** Whether the node has a size yet: presses before that wait in [pendingPresses]. */
    val attached: Boolean
    val pendingPresses: MutableList<PressEvent>

    fun addPress(press: PressEvent)

    /** The layers shown; [pressed] tells whether a press is down. */
    fun layerStyle(pressed: Boolean): LayerStyle

    /** Animates the state layer's alpha to [alpha]. */
    suspend fun animateLayer(alpha: Float, spec: TimedAnimation)

    /** Called once the focus interaction changed the layer. */
    suspend fun onFocusLayer()
}

/** Shows the layer at [alpha] (a launch block; completion and kind are the block's own). */
class ShowLayerJob(
    private val node: LayerNode,
    private val alpha: Float,
    private val spec: TimedAnimation,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = node.animateLayer(alpha, spec)
}

/** Hides the layer. */
class HideLayerJob(
    private val node: LayerNode,
    private val spec: TimedAnimation,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = node.animateLayer(0f, spec)
}

/** Tells the node its focus layer changed. */
class FocusLayerJob(
    private val node: LayerNode,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = node.onFocusLayer()
}

/** The newest interaction shown, and whether focus is held. */
class ValueRef(var value: Any? = null)
class FlagRef(var value: Boolean = false)
