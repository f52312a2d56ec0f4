// The pieces of ComposeHelpers' AnimatedVisibility (the enter/exit child transition, its built-in animations and layout) on animation-core's Transition.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.animation.core.InternalAnimationApi::class)

package unnamed

import androidx.compose.animation.ChangeSize
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.EnterTransitionImpl
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExitTransitionImpl
import androidx.compose.animation.Fade
import androidx.compose.animation.Scale
import androidx.compose.animation.Slide
import androidx.compose.animation.TransitionData
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrain
import androidx.compose.ui.unit.round
import androidx.compose.ui.unit.toSize
import java.util.WeakHashMap
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.roundToInt

// ---- The enter/exit child transition: a real Transition<EnterExitState> under the file's names ----

/** The child transition of a visibility animation (a real Transition made a child of its parent). */
typealias qh5 = Transition<Any?>

/** Its state: MutableTransitionState seeded with the initial EnterExitState. */
typealias i13 = MutableTransitionState<Any?>

/** Transition(state, parent, label): the child is added to the parent by zd4's DisposableEffect. */
fun qh5(state: i13, parent: ph5): qh5 = Transition(state, parent, "${parent.label} > EnterExitTransition")

/** isSeeking. */
fun Transition<Any?>.h(): Boolean = isSeeking

/** hasInitialValueAnimations. */
fun Transition<Any?>.d(): Boolean = hasInitialValueAnimations

/** The transition's state (a private field of Transition). */
private val Transition<Any?>.state: androidx.compose.animation.core.TransitionState<Any?>
    get() {
        val field = Transition::class.java.getDeclaredField("transitionState")
        field.isAccessible = true
        return field.get(this) as androidx.compose.animation.core.TransitionState<Any?>
    }

/** isRunning of the transition's state. */
fun Transition<Any?>.g(): Boolean = state.isRunning

/** Sets isRunning of the transition's state. */
fun Transition<Any?>.p(running: Boolean) {
    state.isRunning = running
}

/** Seeks to the segment initial -> target at the parent's last seek time (a child of a seeking parent). */
fun Transition<Any?>.l(initial: Any?, target: Any?) {
    setPlaytimeAfterInitialAndTargetStateEstablished(initial, target, parentTransition?.lastSeekedTimeNanos ?: 0L)
}

/** updateTarget(target). */
fun Transition<Any?>.r(target: Any?) {
    updateTarget(target)
}

/** The current state: m() reads it, A(value) moves it. */
class TransitionCurrent(private val transition: Transition<Any?>) {
    fun m(): Any? = transition.currentState
    fun A(value: Any?) {
        transition.state.currentState = value
    }
}

val Transition<Any?>.a: TransitionCurrent get() = TransitionCurrent(this)

/** The target state as a State. */
val Transition<Any?>.c: State<Any?>
    get() = object : State<Any?> {
        override val value: Any? get() = this@c.targetState
    }

private val seekTargets = WeakHashMap<Transition<*>, MutableState<Any?>>()

/** The state a seek is heading to, null while no seek is pending (kept per transition). */
val Transition<Any?>.d: MutableState<Any?>
    get() = synchronized(seekTargets) { seekTargets.getOrPut(this) { mutableStateOf(null) } }

/** The transition's segment; setting it replaces the real segment state. */
val Transition<Any?>.e: MutableState<Any?>
    get() {
        val field = Transition::class.java.getDeclaredField("segment\$delegate")
        field.isAccessible = true
        return field.get(this) as MutableState<Any?>
    }

/** isSeeking as a settable state. */
val Transition<Any?>.k: MutableState<Boolean>
    get() = object : MutableState<Boolean> {
        override var value: Boolean
            get() = this@k.isSeeking
            set(v) {
                this@k.isSeeking = v
            }

        override fun component1(): Boolean = value
        override fun component2(): (Boolean) -> Unit = { value = it }
    }

/** The transition's animations. */
val Transition<Any?>.i: List<*> get() = animations

/** A segment initial -> target. */
class nh5(override val initialState: Any?, override val targetState: Any?) : Transition.Segment<Any?> {
    override fun equals(other: Any?) =
        other is Transition.Segment<*> && other.initialState == initialState && other.targetState == targetState

    override fun hashCode() = initialState.hashCode() * 31 + targetState.hashCode()
}

/** One animation of a transition. */
typealias oh5 = Transition<*>.TransitionAnimationState<*, *>

/** The animation's reset-snap value: h(v) sets it. */
class ResetSnapValue(private val animation: oh5) {
    fun h(value: Float) {
        animation.resetSnapValue = value
    }
}

val oh5.o: ResetSnapValue get() = ResetSnapValue(this)

/** A list read as a snapshot list's record: c holds the items, a() is their count. */
class ListRecord(list: List<*>) {
    @JvmField
    val c: Items = Items(list)

    class Items(private val list: List<*>) {
        fun a(): Int = list.size
        operator fun get(index: Int): Any? = list[index]
    }
}

/** DisposableEffect body (kind 23): adds the child transition to its parent until disposed. */
class zd4(private val parent: ph5, private val child: qh5, private val kind: Int) : fo1 {
    override fun k(value: Any?): Any? {
        parent.addTransition(child)
        return object : DisposableEffectResult {
            override fun dispose() {
                parent.removeTransition(child)
            }
        }
    }
}

/** Derived-state body (kind 5): whether the content may be disposed for the child's current and target states. */
class a3(private val child: qh5, private val shouldDispose: jo1, private val kind: Int) : un1 {
    override fun b(): Any? = shouldDispose.i(child.currentState, child.targetState)
}

/** shouldDispose (kind 1): true once both current and target are PostExit. */
class ae(private val kind: Int) : jo1 {
    override fun i(first: Any?, second: Any?): Any? = first == second && second == EnterExitState.PostExit
}

/**
 * The outer layout (kind 1): measures the content, but reports a zero size while looking ahead at a
 * target that is not visible.
 */
class x4(private val visible: fo1, private val transition: ph5, private val kind: Int) : ko1 {
    override fun g(first: Any?, second: Any?, third: Any?): Any? {
        val scope = first as MeasureScope
        val placeable = (second as Measurable).measure(third as Constraints)
        val hidden = scope.isLookingAhead && !(visible.k(transition.targetState) as Boolean)
        val width = if (hidden) 0 else placeable.width
        val height = if (hidden) 0 else placeable.height
        return scope.layout(width, height) { placeable.place(0, 0) }
    }
}

// ---- The enter/exit specs: the parts of TransitionData, with an optional veil ----

/** Fade: alpha a, animation spec b. */
class pe1(@JvmField val a: Float, @JvmField val b: FiniteAnimationSpec<Float>)

/** Slide: animation spec a, offset b (none by default). */
class ds4(
    @JvmField val a: FiniteAnimationSpec<IntOffset>,
    @JvmField val b: (IntSize) -> IntOffset = { IntOffset.Zero },
)

/** ChangeSize: alignment a, size b, animation spec c, clip d. */
class r00(
    @JvmField val a: Alignment,
    @JvmField val b: (IntSize) -> IntSize,
    @JvmField val c: FiniteAnimationSpec<IntSize>,
    @JvmField val d: Boolean = true,
)

/** Scale: scale a, transform origin b, animation spec c. */
class id4(@JvmField val a: Float, val b: TransformOrigin, @JvmField val c: FiniteAnimationSpec<Float>)

/** Veil: start colour a, end colour b, animation spec c, drawn over the content when d. */
class ot5(val a: Color, val b: Color, @JvmField val c: FiniteAnimationSpec<Color>, @JvmField val d: Boolean)

/** The parts of an enter or exit transition: fade a, slide b, size c, scale d, veil e, hold f, effects g. */
class sb1(
    @JvmField val a: pe1?,
    @JvmField val b: ds4?,
    @JvmField val c: r00?,
    @JvmField val d: id4?,
    @JvmField val e: ot5?,
    @JvmField val f: Boolean,
    @JvmField val g: Map<*, *>,
)

private fun TransitionData.parts(): sb1 = sb1(
    fade?.let { pe1(it.alpha, it.animationSpec) },
    slide?.let { ds4(it.animationSpec, it.slideOffset) },
    changeSize?.let { r00(it.alignment, it.size, it.animationSpec, it.clip) },
    scale?.let { id4(it.scale, it.transformOrigin, it.animationSpec) },
    null,
    hold,
    effectsMap,
)

private fun sb1.data(): TransitionData = TransitionData(
    a?.let { Fade(it.a, it.b) },
    b?.let { Slide(it.b, it.a) },
    c?.let { ChangeSize(it.a, it.b, it.c, it.d) },
    d?.let { Scale(it.a, it.b, it.c) },
    f,
    g as Map<androidx.compose.animation.TransitionEffectKey<*>, androidx.compose.animation.TransitionEffect>,
)

/** The parts of an enter transition (the real one carries no veil). */
val EnterTransition.a: sb1 get() = data.parts()

/** The parts of an exit transition (the real one carries no veil). */
val ExitTransition.a: sb1 get() = data.parts()

/** An exit transition made of these parts. */
fun ce1(parts: sb1): ExitTransition = ExitTransitionImpl(parts.data())

/** An enter transition made of these parts. */
fun cc1(parts: sb1): EnterTransition = EnterTransitionImpl(parts.data())

// ---- The visibility animation's own state: the overlay a shared (seekable) visibility drives ----

/** The per-call state of a visibility animation: overlay a, shared last pass b, last target c, catching up d, enter e, exit f. */
class bc1 {
    @JvmField
    val a: VisibilityOverlay = VisibilityOverlay()

    @JvmField
    var b: Boolean = false

    @JvmField
    var c: rb1? = null

    @JvmField
    var d: Boolean = false

    @JvmField
    var e: cc1? = null

    @JvmField
    var f: ce1? = null
}

/**
 * The values a shared visibility lays over the built-in animations: phase a, shared state b, catch-up
 * progress c, veil colour e, alpha f, scale g, transform origin h, offset i, the velocity tracker x and the
 * handoff velocity y and offset z.
 */
class VisibilityOverlay {
    @JvmField
    val a: MutableState<o13> = mutableStateOf(o13.Idle)

    @JvmField
    var b: Any? = null

    @JvmField
    val c: CatchUpProgress = CatchUpProgress()

    @JvmField
    var e: Long = 0L

    @JvmField
    var f: Float = 1.0f

    @JvmField
    var g: Float = 1.0f

    @JvmField
    var h: Long = qb3.i(0.5f, 0.5f)

    @JvmField
    var i: Long = 0L

    @JvmField
    var x: OverlayVelocity? = null

    @JvmField
    var y: af? = null

    @JvmField
    var z: bf? = null

    /** The current phase. */
    fun a(): o13 = a.value

    /** Whether the overlay is handing its values back to the built-in animations. */
    fun c(): Boolean = a.value == o13.Handoff
}

/** How far a mutating overlay has caught up with the built-in animations (0 to 1); g() starts it over. */
class CatchUpProgress {
    @JvmField
    val value = androidx.compose.runtime.mutableFloatStateOf(0f)

    fun g() {
        value.floatValue = 0f
    }
}

/** The velocity of the overlay's drag: a holds the two axes' trackers, a(max) the clamped velocity. */
class OverlayVelocity {
    @JvmField
    val a: AxisTrackers = AxisTrackers()

    /** The velocity (packed like qb3.j) with each axis clamped to the given maximum. */
    fun a(maximum: Long): Long {
        val maxX = rt5.b(maximum)
        val maxY = rt5.c(maximum)
        val vx = (a.b as tt5).velocity().coerceIn(-maxX, maxX)
        val vy = (a.c as tt5).velocity().coerceIn(-maxY, maxY)
        return qb3.j(vx, vy)
    }

    /** Adds a position sample at the given time. */
    fun add(timeMillis: Long, x: Float, y: Float) {
        (a.b as tt5).add(timeMillis, x)
        (a.c as tt5).add(timeMillis, y)
        a.a = timeMillis
    }
}

/** Trackers of the x (b) and y (c) axes and the time of the last sample (a). */
class AxisTrackers {
    @JvmField
    var a: Long = 0L

    @JvmField
    val b: Any = tt5()

    @JvmField
    val c: Any = tt5()
}

/** A one-axis velocity tracker: samples d (a ring of time/value pairs), next slot e. */
class tt5 {
    @JvmField
    val d: Array<Any?> = arrayOfNulls(20)

    @JvmField
    var e: Int = 0

    fun add(timeMillis: Long, value: Float) {
        d[e] = longArrayOf(timeMillis, value.toRawBits().toLong())
        e = (e + 1) % d.size
    }

    /** Units per second between the oldest and newest sample of the last 100 ms (0 with fewer than two). */
    fun velocity(): Float {
        val newest = d[(e - 1 + d.size) % d.size] as LongArray? ?: return 0f
        var oldest: LongArray = newest
        for (step in 2..d.size) {
            val sample = d[(e - step + 2 * d.size) % d.size] as LongArray? ?: break
            if (newest[0] - sample[0] > 100) break
            oldest = sample
        }
        val dt = newest[0] - oldest[0]
        if (dt <= 0) return 0f
        val dv = Float.fromBits(newest[1].toInt()) - Float.fromBits(oldest[1].toInt())
        return dv * 1000f / dt
    }
}

/** Arrays.fill under its shrunk name. */
object cj {
    @JvmStatic
    fun O(array: Array<Any?>, value: Any?) {
        array.fill(value)
    }
}

/** The handoff velocity. */
class af(@JvmField val a: Float)

/** The handoff offset. */
class bf(@JvmField val a: Float, @JvmField val b: Float)

/** Packed colour equality. */
object ll5 {
    @JvmStatic
    fun a(first: Long, second: Long): Boolean = first == second
}

/** Packed offset equality. */
object g52 {
    @JvmStatic
    fun a(first: Long, second: Long): Boolean = first == second
}

// ---- Converters and defaults of the built-in animations ----

/** A colour space. */
typealias q80 = androidx.compose.ui.graphics.colorspace.ColorSpace

/** Colour spaces: e the veil's when neither transition has a veil (sRGB); u Color.Unspecified's (a colour made in it keeps a default). */
object t80 {
    @JvmField
    val e: androidx.compose.ui.graphics.colorspace.ColorSpace = androidx.compose.ui.graphics.colorspace.ColorSpaces.Srgb

    @JvmField
    val u: androidx.compose.ui.graphics.colorspace.ColorSpace = Color.Unspecified.colorSpace
}

/** Colour to vector (Color.VectorConverter's, the same in every space). */
object mb {
    @JvmField
    val v: (Color) -> AnimationVector4D = { color ->
        (Color.VectorConverter(color.colorSpace) as TwoWayConverter<Color, AnimationVector4D>).convertToVector(color)
    }
}

/** Vector to colour in the given space (kind 2; sRGB without one). */
class nb(private val space: q80?, private val kind: Int) : (AnimationVector4D) -> Color {
    override fun invoke(vector: AnimationVector4D): Color {
        val converter = Color.VectorConverter(space ?: t80.e) as TwoWayConverter<Color, AnimationVector4D>
        return converter.convertFromVector(vector)
    }
}

/** TwoWayConverter(toVector, fromVector). */
fun lk5(toVector: (Color) -> AnimationVector4D, fromVector: (AnimationVector4D) -> Color): TwoWayConverter<Color, AnimationVector4D> =
    TwoWayConverter(toVector, fromVector)

/** Defaults of the built-in animations: b full size, c the transform-origin converter, g the offset spring, h the size spring. */
object wb1 {
    @JvmField
    val b: (IntSize) -> IntSize = { it }

    @JvmField
    val c: TwoWayConverter<TransformOrigin, AnimationVector2D> =
        TwoWayConverter({ AnimationVector2D(it.pivotFractionX, it.pivotFractionY) }, { TransformOrigin(it.v1, it.v2) })

    @JvmField
    val g: FiniteAnimationSpec<IntOffset> = spring(visibilityThreshold = IntOffset.VisibilityThreshold)

    @JvmField
    val h: FiniteAnimationSpec<IntSize> = spring(visibilityThreshold = IntSize.VisibilityThreshold)
}

// ---- The built-in animations: the layer, the veil, the size/offset/slide layout and the content layout ----

/** One deferred animation of the child transition. */
typealias lh5 = Transition<*>.DeferredAnimation<*, *>

private fun <T> lh5.animateAs(spec: Transition.Segment<EnterExitState>.() -> FiniteAnimationSpec<T>, byState: (EnterExitState) -> T): State<T> =
    (this as Transition<EnterExitState>.DeferredAnimation<T, *>).animate(spec, byState)

/** The caller's spec for values of another type: springs are rebuilt with the threshold, the others are type-free. */
private fun <T> retyped(spec: FiniteAnimationSpec<*>?, threshold: T): FiniteAnimationSpec<T> = when (spec) {
    null -> spring(visibilityThreshold = threshold)
    is androidx.compose.animation.core.SpringSpec<*> -> spring(spec.dampingRatio, spec.stiffness, threshold)
    else -> spec as FiniteAnimationSpec<T>
}

private val Transition.Segment<EnterExitState>.entering: Boolean
    get() = initialState == EnterExitState.PreEnter && targetState == EnterExitState.Visible

private val Transition.Segment<EnterExitState>.exiting: Boolean
    get() = initialState == EnterExitState.Visible && targetState == EnterExitState.PostExit

/**
 * The graphics layer of the content: alpha and scale follow the enter and exit fades and scales (times the
 * overlay's alpha and scale), the transform origin follows the scales' origins.
 */
class vb1(
    private val alpha: lh5?,
    private val overlay: VisibilityOverlay,
    private val scale: lh5?,
    private val child: qh5,
    private val enter: cc1,
    private val exit: ce1,
    private val origin: lh5?,
) {
    /** The layer block for this pass. */
    fun a(): GraphicsLayerScope.() -> Unit {
        val enterParts = enter.a
        val exitParts = exit.a
        val alphaState = alpha?.animateAs({
            (if (entering) enterParts.a?.b else if (exiting) exitParts.a?.b else null) ?: spring()
        }) { state ->
            when (state) {
                EnterExitState.Visible -> 1f
                EnterExitState.PreEnter -> enterParts.a?.a ?: 1f
                EnterExitState.PostExit -> exitParts.a?.a ?: 1f
            }
        }
        val scaleState = scale?.animateAs({
            (if (entering) enterParts.d?.c else if (exiting) exitParts.d?.c else null) ?: spring()
        }) { state ->
            when (state) {
                EnterExitState.Visible -> 1f
                EnterExitState.PreEnter -> enterParts.d?.a ?: 1f
                EnterExitState.PostExit -> exitParts.d?.a ?: 1f
            }
        }
        val originState = origin?.animateAs({ spring() }) { state ->
            when (state) {
                EnterExitState.Visible -> (enterParts.d ?: exitParts.d)?.b
                EnterExitState.PreEnter -> (enterParts.d ?: exitParts.d)?.b
                EnterExitState.PostExit -> (exitParts.d ?: enterParts.d)?.b
            } ?: TransformOrigin(overlay.h)
        }
        return {
            this.alpha = (alphaState?.value ?: 1f) * overlay.f
            val s = (scaleState?.value ?: 1f) * overlay.g
            scaleX = s
            scaleY = s
            transformOrigin = originState?.value ?: TransformOrigin(overlay.h)
        }
    }
}

/** The clip of the content (kind 1): clipped while enabled, unless no size change is animated. */
class qn(private val kind: Int, private val isEnabled: un1, private val unclipped: Boolean) : fo1 {
    override fun k(value: Any?): Any? {
        (value as GraphicsLayerScope).clip = !unclipped && isEnabled.b() as Boolean
        return Unit
    }
}

/** The veil: a colour drawn over the content, from the enter veil's b to its a, then to the exit veil's b. */
fun pt5(child: qh5, veil: lh5, enter: cc1, exit: ce1, overlay: VisibilityOverlay): ModifierChain =
    ModifierChain.of(VeilElement(child, veil, enter, exit, overlay))

private class VeilElement(
    val child: qh5,
    val veil: lh5,
    val enter: cc1,
    val exit: ce1,
    val overlay: VisibilityOverlay,
) : ModifierNodeElement<VeilNode>() {
    override fun create() = VeilNode(this)
    override fun update(node: VeilNode) {
        node.element = this
    }

    override fun equals(other: Any?) = other is VeilElement && other.child === child && other.veil === veil &&
        other.enter == enter && other.exit == exit && other.overlay === overlay

    override fun hashCode() = child.hashCode() * 31 + veil.hashCode()
}

private class VeilNode(var element: VeilElement) : Modifier.Node(), DrawModifierNode {
    override fun ContentDrawScope.draw() {
        val e = element
        val enterVeil = e.enter.a.e
        val exitVeil = e.exit.a.e
        val visibleColor = enterVeil?.a ?: exitVeil?.a ?: Color(e.overlay.e.toULong())
        val color = e.veil.animateAs({
            (if (entering) enterVeil?.c else if (exiting) exitVeil?.c else null) ?: spring()
        }) { state ->
            when (state) {
                EnterExitState.Visible -> visibleColor
                EnterExitState.PreEnter -> enterVeil?.b ?: visibleColor
                EnterExitState.PostExit -> exitVeil?.b ?: visibleColor
            }
        }.value
        drawContent()
        drawRect(color)
    }
}

/**
 * The size, alignment offset and slide of the content while it enters or exits, and its layer: the
 * size follows the enter and exit size changes of the size the content wants, the slide their offsets.
 */
fun tb1(
    child: qh5,
    resize: lh5?,
    offset: lh5?,
    slide: lh5?,
    enter: cc1,
    exit: ce1,
    overlay: VisibilityOverlay,
    isEnabled: un1,
    layer: vb1,
): ModifierChain = ModifierChain.of(EnterExitElement(child, resize, offset, slide, enter, exit, overlay, isEnabled, layer))

private class EnterExitElement(
    val child: qh5,
    val resize: lh5?,
    val offset: lh5?,
    val slide: lh5?,
    val enter: cc1,
    val exit: ce1,
    val overlay: VisibilityOverlay,
    val isEnabled: un1,
    val layer: vb1,
) : ModifierNodeElement<EnterExitNode>() {
    override fun create() = EnterExitNode(this)
    override fun update(node: EnterExitNode) {
        node.element = this
    }

    override fun equals(other: Any?) = other is EnterExitElement && other.child === child && other.resize === resize &&
        other.offset === offset && other.slide === slide && other.enter == enter && other.exit == exit &&
        other.overlay === overlay && other.isEnabled === isEnabled && other.layer === layer

    override fun hashCode() = child.hashCode() * 31 + enter.hashCode() * 17 + exit.hashCode()
}

private class EnterExitNode(var element: EnterExitElement) : Modifier.Node(), LayoutModifierNode {
    private var lookaheadSize: IntSize? = null

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        val measured = IntSize(placeable.width, placeable.height)
        if (isLookingAhead) {
            lookaheadSize = measured
            return layout(placeable.width, placeable.height) { placeable.place(0, 0) }
        }
        val e = element
        val enterParts = e.enter.a
        val exitParts = e.exit.a
        val full = lookaheadSize ?: measured
        val enabled = e.isEnabled.b() as Boolean
        fun sizeOf(state: EnterExitState): IntSize = when (state) {
            EnterExitState.Visible -> full
            EnterExitState.PreEnter -> enterParts.c?.b?.invoke(full) ?: full
            EnterExitState.PostExit -> exitParts.c?.b?.invoke(full) ?: full
        }
        val size = if (enabled && e.resize != null) {
            e.resize.animateAs({
                retyped(if (entering) enterParts.c?.c else if (exiting) exitParts.c?.c else null, Size(0.5f, 0.5f))
            }) { sizeOf(it).toSize() }.value.let { IntSize(it.width.roundToInt(), it.height.roundToInt()) }
        } else {
            full
        }
        val slideOffset = e.slide?.animateAs({
            retyped(if (entering) enterParts.b?.a else if (exiting) exitParts.b?.a else null, Offset(0.5f, 0.5f))
        }) { state ->
            when (state) {
                EnterExitState.Visible -> Offset.Zero
                EnterExitState.PreEnter -> enterParts.b?.b?.invoke(full)?.let { Offset(it.x.toFloat(), it.y.toFloat()) } ?: Offset.Zero
                EnterExitState.PostExit -> exitParts.b?.b?.invoke(full)?.let { Offset(it.x.toFloat(), it.y.toFloat()) } ?: Offset.Zero
            }
        }?.value ?: Offset.Zero
        // The content (at its full size) is aligned in the animated size as the size change says (top start without one).
        val alignment = (enterParts.c ?: exitParts.c)?.a ?: Alignment.TopStart
        val alignOffset = e.offset?.animateAs({ spring(visibilityThreshold = Offset(0.5f, 0.5f)) }) { state ->
            val target = sizeOf(state)
            val aligned = alignment.align(full, target, layoutDirection)
            Offset(aligned.x.toFloat(), aligned.y.toFloat())
        }?.value ?: Offset.Zero
        val overlayOffset = IntOffset(e.overlay.i.shr(32).toInt(), e.overlay.i.toInt())
        val width = constraints.constrain(size).width
        val height = constraints.constrain(size).height
        val layerBlock = e.layer.a()
        return layout(width, height) {
            placeable.placeWithLayer((alignOffset + slideOffset).round() + overlayOffset, layerBlock = layerBlock)
        }
    }
}

/** The scope the content is composed in: the size it settled at (a). */
class se {
    @JvmField
    val a: MutableState<IntSize> = mutableStateOf(IntSize.Zero)
}

/** The content's layout: children stacked at the top start, as big as the biggest; the size is kept on the scope. */
class me(private val scope: se) : MeasurePolicy {
    private var lookaheadSeen = false

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = measurables.map { it.measure(constraints) }
        val width = placeables.maxOfOrNull { it.width } ?: 0
        val height = placeables.maxOfOrNull { it.height } ?: 0
        if (isLookingAhead) lookaheadSeen = true
        if (isLookingAhead || !lookaheadSeen) scope.a.value = IntSize(width, height)
        return layout(width, height) { placeables.forEach { it.place(0, 0) } }
    }
}

/**
 * The catch-up of a shared visibility (kind 6, run while it mutates away from its target): a phase still
 * pending catch-up animates the overlay's progress to 1, then mutates freely.
 */
class dt(private val state: bc1, private val unused: Any?, private val kind: Int) : jo1 {
    override fun i(first: Any?, second: Any?): Any? {
        val block: suspend () -> Unit = {
            val overlay = state.a
            if (overlay.a() == o13.MutatingPendingCatchUp) {
                overlay.a.value = o13.MutatingCatchingUp
                androidx.compose.animation.core.animate(overlay.c.value.floatValue, 1f) { v, _ -> overlay.c.value.floatValue = v }
                if (overlay.a() == o13.MutatingCatchingUp) overlay.a.value = o13.Mutating
            }
        }
        return block.startCoroutineUninterceptedOrReturn(second as kotlin.coroutines.Continuation<Unit>)
    }
}
