package unnamed

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive

/**
 * R8-merged static holder: a coroutine context's isActive and ensureActive, kotlinx.serialization's unknown
 * field, and ktor's HttpResponse.bodyAsChannel.
 */
object v20 {
    /** context.isActive. */
    @JvmStatic
    fun a0(context: CoroutineContext): Boolean = context.isActive

    /** context.ensureActive(): throws the job's CancellationException once it is cancelled. */
    @JvmStatic
    fun L(context: CoroutineContext) = context.ensureActive()

    /** A generated deserializer met a field index it does not know. */
    @JvmStatic
    fun q0(index: Int) = Preconditions.throwUnknownField(index)

    /** response.bodyAsChannel(). */
    suspend fun y(response: HttpResponse): ByteReadChannel = response.bodyAsChannel()

    /** flow.first(). */
    @JvmStatic
    suspend fun <T> P(flow: kotlinx.coroutines.flow.Flow<T>): T = flow.first()

    /** The average main-axis size of the visible items plus the spacing (0 without items). */
    @JvmStatic
    fun t0(info: androidx.compose.foundation.lazy.LazyListLayoutInfo): Int {
        val items = info.visibleItemsInfo
        if (items.isEmpty()) return 0
        return items.sumOf { it.size } / items.size + info.mainAxisItemSpacing
    }
}
