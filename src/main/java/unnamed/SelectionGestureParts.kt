// foundation's text-field selection gestures as SelectionTrackingCoroutine names them: the handle press (TextFieldSelectionState.selectionHandleGestures' onDown/onUp) and the click-counted selection gestures (SelectionGestures' mouse and touch selection, reached through their access methods since they are private there).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.pointerSlop
import androidx.compose.foundation.text.Handle as TextHandle
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.input.internal.selection.TapOnPosition
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.getAdjustedCoordinates
import androidx.compose.foundation.text.selection.isPrecisePointer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerButtons
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.ViewConfiguration
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The text field's selection state; the extensions below reach its private members by name through
 * reflection, and each lookup throws when that name is absent.
 */
internal typealias SelectionController = TextFieldSelectionState

/** The handle's onDown (captures the selection state and which handle). */
internal typealias HandleDragTarget = TapOnPosition

/** The handle's onUp. */
typealias HandleReleaseCallback = () -> Unit

/** The dragged handle's kinds (foundation's internal Handle entries). */
internal object HandleType {
    /**
     * A getter, so each read returns foundation's own Handle entry.
     */
    val SelectionStart: TextHandle get() = TextHandle.SelectionStart
    val SelectionEnd: TextHandle get() = TextHandle.SelectionEnd
}

/**
 * The observer handleMouseSelection hands to the mouse selection gesture.
 */
internal typealias MouseSelectionHandler = MouseSelectionObserver

/**
 * The observer handleSingleTap and handleMultiTap hand to the touch selection gestures.
 */
internal typealias TouchSelectionHandler = TextDragObserver

typealias GestureConfig = ViewConfiguration

/** The click counter of the selection gestures (foundation's ClicksCounter, private there). */
class TapTracker(@JvmField val viewConfig: ViewConfiguration) {
    /**
     * Copied into a fresh ClicksCounter's clicks each time handleMouseSelection runs; changes the
     * gesture makes to that counter are not copied back here.
     */
    @JvmField
    var clickCount: Int = 0

    /**
     * Starts null; handed to that counter as its previous click.
     */
    @JvmField
    var lastChange: PointerInputChange? = null
}

fun HandleReleaseCallback.release() = invoke()

/**
 * awaitFirstDown with its default arguments: suspends until a pointer goes down.
 */
suspend fun AwaitPointerEventScope.awaitFirstPress(): PointerInputChange = awaitFirstDown()

/**
 * The caller picks the pass the event is read in, such as Initial or Main.
 */
suspend fun AwaitPointerEventScope.awaitEvent(pass: PointerEventPass): PointerEvent = awaitPointerEvent(pass)

/** SelectionGestures' awaitDown: the next event in which every pointer went down. */
suspend fun AwaitPointerEventScope.awaitNextEvent(): PointerEvent =
    callSelectionGesture("access\$awaitDown", this) as PointerEvent

/**
 * The double-tap timeout in milliseconds.
 */
fun GestureConfig.doubleTapTimeout(): Long = doubleTapTimeoutMillis

/**
 * The slop that pointerSlop picks for this pointer type, which may differ between mouse and touch.
 */
fun touchSlopFor(config: ViewConfiguration, type: PointerType): Float = config.pointerSlop(type)

/**
 * foundation's isPrecisePointer, which counts mouse pointers as precise.
 */
fun isMouseEvent(event: PointerEvent): Boolean = event.isPrecisePointer

/**
 * Zero when none of the mask's bits are set in the packed buttons.
 */
infix fun PointerButtons.and(mask: Int): Int = packedValue and mask

/**
 * Read from the onDown lambda's this$0 field and left untyped, so callers cast it.
 */
internal val HandleDragTarget.manager: Any?
    get() = capturedField(this, "this\$0")

/**
 * Read from the lambda's $isStartHandle field; the cast throws if the field holds no Boolean.
 */
internal val HandleDragTarget.isStartHandle: Boolean
    get() = capturedField(this, "\$isStartHandle") as Boolean

/** The text layout's coordinates (TextFieldSelectionState.textLayoutCoordinates). */
internal fun SelectionController.containerLayout(): LayoutCoordinates? =
    privateCall(this, "getTextLayoutCoordinates") as LayoutCoordinates?

/** The packed window position of a packed local offset. */
fun LayoutCoordinates.toRootPosition(packedOffset: Long): Long = localToWindow(Offset(packedOffset)).packedValue

/** The text layout's window position where the gesture started (TextFieldSelectionState.startTextLayoutPositionInWindow). */
@Suppress("UNCHECKED_CAST")
internal val SelectionController.dragBeginPosition: MutableState<Offset>
    get() = TextFieldSelectionState::class.java.getDeclaredField("startTextLayoutPositionInWindow\$delegate")
        .apply { isAccessible = true }.get(this) as MutableState<Offset>

/**
 * Calls the private handle-position method and unpacks its Long into an Offset; isStartHandle
 * picks the start or the end handle.
 */
internal fun SelectionController.handlePosition(isStartHandle: Boolean): Offset =
    Offset(privateCall(this, "getHandlePosition-tuRUvjQ", isStartHandle) as Long)

/**
 * foundation's getAdjustedCoordinates applied to a handle position.
 */
fun adjustedHandlePosition(position: Offset): Offset = getAdjustedCoordinates(position)

/**
 * Tells the selection state which handle is being dragged and to where.
 */
internal fun SelectionController.updateDraggingHandle(handle: TextHandle, position: Offset) =
    updateHandleDragging(handle, position)

/**
 * Rebuilds foundation's ClicksCounter from tracker on every call, so the gesture sees tracker's
 * click count and previous press, then runs the mouse selection gesture with it.
 */
internal suspend fun AwaitPointerEventScope.handleMouseSelection(handler: MouseSelectionHandler, tracker: TapTracker, event: PointerEvent) {
    val type = Class.forName("androidx.compose.foundation.text.selection.ClicksCounter")
    // The counter's constructor takes the view configuration that tracker holds.
    val counter = type.getDeclaredConstructor(ViewConfiguration::class.java).apply { isAccessible = true }.newInstance(tracker.viewConfig)
    // Must be set before the gesture runs, since the gesture reads the counter's clicks.
    type.getDeclaredMethod("setClicks", Int::class.javaPrimitiveType).apply { isAccessible = true }.invoke(counter, tracker.clickCount)
    type.getDeclaredMethod("setPrevClick", PointerInputChange::class.java).apply { isAccessible = true }.invoke(counter, tracker.lastChange)
    // The arguments follow the gesture's order: scope, observer, counter, event.
    callSelectionGesture("access\$mouseSelection", this, handler, counter, event)
}

/**
 * Runs the touch selection path for a first press.
 */
internal suspend fun AwaitPointerEventScope.handleSingleTap(handler: TouchSelectionHandler, event: PointerEvent) {
    callSelectionGesture("access\$touchSelectionFirstPress", this, handler, event)
}

/**
 * clicks is not passed on; only handler and event reach the gesture.
 */
@Suppress("UNUSED_PARAMETER")
internal suspend fun AwaitPointerEventScope.handleMultiTap(handler: TouchSelectionHandler, event: PointerEvent, clicks: Int) {
    callSelectionGesture("access\$touchSelectionSubsequentPress", this, handler, event)
}

/** One of SelectionGesturesKt's suspending functions, the continuation last. */
@Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
private suspend fun AwaitPointerEventScope.callSelectionGesture(name: String, vararg args: Any?): Any? {
    // Matched by name only, so the first method with that name is taken; first throws
    // NoSuchElementException when there is none.
    val method = Class.forName("androidx.compose.foundation.text.selection.SelectionGesturesKt").declaredMethods.first { it.name == name }
    // Passes this coroutine's continuation as the last argument and returns what the method
    // returns: its result, or COROUTINE_SUSPENDED, after which the gesture resumes this frame when
    // it finishes.
    return suspendCoroutineUninterceptedOrReturn { frame -> method.invoke(null, *args, frame) }
}

/**
 * getDeclaredField sees only fields of owner's own class, not of its superclasses.
 */
private fun capturedField(owner: Any, name: String): Any? =
    owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

/**
 * Arguments go through as given, so their count and types must match the found method.
 */
private fun privateCall(owner: Any, name: String, vararg args: Any?): Any? {
    val method = owner.javaClass.declaredMethods.first { it.name == name }
    // Needed to call a private method; invoke throws IllegalAccessException without it.
    method.isAccessible = true
    return method.invoke(owner, *args)
}
