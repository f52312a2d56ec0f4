package unnamed

import androidx.compose.ui.unit.LayoutDirection
import java.io.IOException

/**
 * The merged class beside Preconditions: its lambda of kind 3 is Preconditions' (the spacedBy alignment),
 * with the helpers its own callers use: error(), Kotlin's no-when-branch, kotlinx.serialization's
 * unknown field, the queue file's failed rename, and a block run in its own coroutineScope.
 */
open class ErrorUtils2(kind: Byte) : Function2<Int, LayoutDirection, Int> {
    private val lambda = Preconditions(kind)

    override fun invoke(size: Int, layoutDirection: LayoutDirection): Int = lambda.invoke(size, layoutDirection)

    companion object {
        /** error(message). */
        @JvmStatic
        fun illegalState(message: String): Unit = throw IllegalStateException(message)

        /** error(message). */
        @JvmStatic
        fun fail(message: String): Unit = throw IllegalStateException(message)

        @JvmStatic
        fun throwIllegalArgument(message: String): Unit = throw IllegalArgumentException(message)

        @JvmStatic
        fun noWhenBranchMatched(): Unit = throw NoWhenBranchMatchedException()

        @JvmStatic
        fun noBranchMatched(): Unit = throw NoWhenBranchMatchedException()

        @JvmStatic
        fun unreachable(): Unit = throw NoWhenBranchMatchedException()

        @JvmStatic
        fun throwUnknownIndex(index: Int) = Preconditions.throwUnknownField(index)

        @JvmStatic
        fun unknownField(index: Int) = Preconditions.throwUnknownField(index)

        /** The queue file could not replace its file: an IOException with the message. */
        @JvmStatic
        @Throws(IOException::class)
        fun report(message: String): Unit = throw IOException(message)

        /** coroutineScope { block() }. */
        suspend fun <T> runScoped(block: suspend () -> Any?): T = Coroutines.runScoped(block)

        /** coroutineScope { block() } for a block run for its effect. */
        @JvmName("runScopedUnit")
        suspend fun runScoped(block: suspend () -> Unit): Unit = Coroutines.runScoped<Any?>(block).let { }

        /** A failed skill call the repository recovers from: the skill is gone (404). */
        fun isRecoverable(error: LoadException): Boolean = error.statusCode() == 404

        /** A failed call the server refused as a conflict (409: a name taken, another revision). */
        fun isConflict(error: LoadException): Boolean = error.statusCode() == 409
    }
}
