/*
 * Signals closing by offering Unit into a public channel that other code can receive from.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.channels.Channel;

public final class ChannelCloseable implements ClosableHandle {
    public final Channel channel = CommonSupport.newChannel(0, 7, null);

    @Override
    public final void close() {
        channel.offer(Unit.INSTANCE);
    }
}
