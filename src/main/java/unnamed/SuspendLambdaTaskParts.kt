// The names the merged suspend lambda SuspendLambdaTask uses, under the classes that hold them: kinds 3 and 4's home
// loading while the screen is started, kind 7's cache download and kind 23's stall report (TurnMonitor).
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.jvm.javaio.copyTo
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

typealias ContinuationHandle = CoroutineContinuation
typealias ScopeRef = CoroutineScope
typealias GlobalSession = AgentApiClient
typealias TurnMonitor = ProductTracker
typealias TurnRef = TurnTiming
typealias DurationValue = Duration

/** The session's HTTP client. */
val AgentApiClient.client: HttpClient get() = http

/** Stays with the home screen until its lifecycle scope ends. */
fun RequestStateStore.awaitCompletion(continuation: Continuation<Any?>): Any? =
    suspend { awaitCancellation() }.startCoroutineUninterceptedOrReturn(continuation)

/** kind 11: runs the block each time the lifecycle is started, cancelled when it stops. */
class VariantLambda(val lifecycle: Lifecycle, val block: Any, completion: Any?, val kind: Byte) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? =
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block as suspend CoroutineScope.() -> Unit)
}

/** kind 4 (a suspend lambda of a scope): the drawer's news feed, in [language], and whether its newest note was seen. */
class SessionLambda(val session: AgentApiClient?, val language: String?, completion: Any?, val kind: Byte) : TwoArgFunction {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspend {
        session!!.baseLimits.loadNotes(language!!)
        session.baseLimits.refreshLatest()
    }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

/** ktor's request defaults, which the request builders touch first. */
object RequestDefaults {
    val instance = Unit
}

/** execute(block) from a state machine. */
fun <T> HttpCall.execute(block: suspend (HttpResponse) -> T, continuation: Continuation<Any?>): Any? =
    suspend { execute(block) }.startCoroutineUninterceptedOrReturn(continuation)

/** The stall timeout, the turn awaiting its first event and where the events go, under kind 23's names. */
val ProductTracker.stallTimeout: Duration get() = timeout
val ProductTracker.currentTurn: TurnTiming? get() = activeTurn
val ProductTracker.events: TrackSink get() = sink
fun ProductTracker.buildEvent(name: String, turnId: String?, details: Array<KeyValue?>): ProductEvent =
    event(name, turnId!!, *details.filterNotNull().toTypedArray())
fun TrackSink.emit(event: ProductEvent) = track(event)

/** The delay to the turn's first event (null while none came). */
val TurnTiming.elapsed: Duration? get() = firstEventDelay

fun Duration.Companion.plus(a: Duration, b: Duration): Duration = a + b
fun Duration.Companion.normalize(d: Duration): Duration = -d
val Duration.Companion.companion: Duration.Companion get() = this
fun Duration.Companion.toUnit(d: Duration, unit: TimeUnitKind): Long = d.toLong(unit)
