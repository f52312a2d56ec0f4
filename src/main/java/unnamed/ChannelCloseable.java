package unnamed;

import kotlin.Unit;

public final class ChannelCloseable implements ClosableHandle {
    public final SignalChannel channel = CommonSupport.newChannel(0, 7, null);

    @Override
    public final void close() {
        // Signals without suspending; the trySend result is not checked.
        channel.trySend(Unit.INSTANCE);
    }
}
