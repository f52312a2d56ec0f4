// kotlinx.coroutines.flow's ChannelAsFlow (internal): a channel read as a flow, consumed (cancelled when done) or received.
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.receiveAsFlow

fun <T> ChannelAsFlow(channel: ReceiveChannel<T>, consume: Boolean): Flow<T> =
    if (consume) channel.consumeAsFlow() else channel.receiveAsFlow()
