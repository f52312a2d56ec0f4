package unnamed

/** io.ktor.utils.io.ByteWriteChannel (the channel an upload body writes into) under another name. */
typealias OutputChannel = io.ktor.utils.io.ByteWriteChannel
