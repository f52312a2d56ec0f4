package unnamed

import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully

/** ktor's ByteWriteChannel.writeFully as a static call: the first count bytes of the array. */
object ChannelWrites {
    @JvmStatic
    suspend fun write(channel: ByteWriteChannel, bytes: ByteArray, count: Int) {
        channel.writeFully(bytes, 0, count)
    }
}
