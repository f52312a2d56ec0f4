// R8-merged static holder of coroutine, flow, ktor and snackbar helpers; each member hands on to the real library.
package unnamed

import android.content.Context
import android.content.res.Resources
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.util.reflect.TypeInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@Suppress("UNCHECKED_CAST")
object ActionRunner {

    /** coroutineScope(block): block is a suspend lambda on the scope. */
    @JvmStatic
    suspend fun runScoped(block: Any): Any? = coroutineScope(block as suspend CoroutineScope.() -> Any?)

    /** coroutineScope(block) from a state machine: COROUTINE_SUSPENDED or block's result. */
    @JvmStatic
    fun runScoped(block: Any, continuation: kj0): Any? =
        suspend { runScoped(block) }.startCoroutineUninterceptedOrReturn(continuation)

    /** scope.awaitPointerEventScope(block) from a state machine: COROUTINE_SUSPENDED or block's result. */
    @JvmStatic
    fun runIn(scope: PointerInputScope, block: Any, continuation: kj0): Any? =
        suspend { scope.awaitPointerEventScope(block as suspend AwaitPointerEventScope.() -> Any?) }
            .startCoroutineUninterceptedOrReturn(continuation)

    /** Flow.first(). */
    @JvmStatic
    suspend fun <T> firstOf(flow: Flow<T>): T = flow.first()

    /** HttpResponse.bodyAsText(). */
    @JvmStatic
    suspend fun bodyAsText(response: HttpResponse): String = response.bodyAsText()

    /** HttpResponse.body(type): the body read as type (null where the body is null). */
    @JvmStatic
    suspend fun readBody(response: HttpResponse, type: TypeInfo): Any? = response.call.bodyNullable(type)

    /** Shows message in the snackbar host sink, launched in scope. */
    @JvmStatic
    fun run(scope: CoroutineScope, sink: Any, context: Context, resources: Resources, message: String) {
        scope.launch { (sink as SnackbarHostState).showSnackbar(message) }
    }

    /** The collector that SendContinuation emits action items to; none until one is set. */
    @JvmStatic
    var events: kotlinx.coroutines.flow.FlowCollector<Any?>? = null

    /** The string entries of the backend's stored snapshot, by key name. */
    @JvmStatic
    suspend fun loadEntries(backend: SnapshotBackend): Map<String, String> =
        backend.data().first().asMap().entries
            .filter { it.value is String }
            .associate { it.key.name to it.value as String }
}
