package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** Another name of the static holder q62: Intrinsics, launch$default, and Flow.first. */
class FlowUtils private constructor() : q62() {
    companion object {
        @JvmStatic
        fun throwUninitialized(propertyName: String) = U(propertyName)

        @JvmStatic
        fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
            L(scope, context, start, block, mask)

        @JvmStatic
        @JvmName("launch\$default")
        fun launchDefault(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
            L(scope, context, start, block, mask)

        /** Intrinsics.areEqual. */
        @JvmStatic
        fun areEqual(first: Any?, second: Any?): Boolean = Intrinsics.areEqual(first, second)

        /** Intrinsics.areEqual. */
        @JvmStatic
        fun equal(first: Any?, second: Any?): Boolean = Intrinsics.areEqual(first, second)

        /** Flow.first(): the flow's first value. */
        @JvmStatic
        suspend fun first(flow: Flow<*>): Any? = flow.first()

        /** Flow.first(predicate): the first value the suspending predicate accepts. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        suspend fun firstMatching(flow: Flow<*>, predicate: Any): Any? =
            (flow as Flow<Any?>).first(predicate as suspend (Any?) -> Boolean)
    }
}
