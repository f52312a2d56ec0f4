// The recomposer's BroadcastFrameClock as its frame body calls it: the frame time goes to the clock's awaiters.
package unnamed;

import androidx.compose.runtime.BroadcastFrameClock;

public final class FrameClock {
    public final BroadcastFrameClock clock;

    public FrameClock(BroadcastFrameClock clock) {
        this.clock = clock;
    }

    /** Sends the callback's frame time to the clock's awaiters (BroadcastFrameClock.sendFrame). */
    public void withFrameNanos(FrameCallback callback) {
        clock.sendFrame(callback.frameTimeNanos);
    }
}
