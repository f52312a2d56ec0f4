package unnamed

import java.io.IOException

/**
 * Another name of the merged class Preconditions (its kind 3 is the same spacedBy alignment lambda),
 * with the helpers its own callers use: error(), Kotlin's no-when-branch, kotlinx.serialization's
 * unknown field, the queue file's failed rename, and a block run in its own coroutineScope.
 */
open class ErrorUtils2(kind: Byte) : Preconditions(kind) {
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
    }
}
