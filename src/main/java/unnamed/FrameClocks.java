package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MonotonicFrameClock;
import androidx.compose.runtime.MonotonicFrameClockKt;

/**
 * androidx.compose.runtime's CoroutineContext.monotonicFrameClock. Its caller waits for a frame from
 * a state machine, so the clock is handed back in a wrapper whose withFrameNanos takes the continuation.
 */
public final class FrameClocks {

    public static Clock from(CoroutineContext context) {
        return new Clock(MonotonicFrameClockKt.getMonotonicFrameClock(context));
    }

    /** The context's MonotonicFrameClock; withFrameNanos hands on to it. */
    public static final class Clock {

        public final MonotonicFrameClock clock;

        Clock(MonotonicFrameClock clock) {
            this.clock = clock;
        }

        /** The continuation is typed Object: Kotlin reads a trailing Continuation parameter as a suspend function's. */
        @SuppressWarnings({"rawtypes", "unchecked"})
        public Object withFrameNanos(Function1 onFrame, Object continuation) {
            return clock.withFrameNanos(onFrame, (Continuation) continuation);
        }

        /** withFrameNanos under its shrunk name. */
        public Object a(Function1 onFrame, Object continuation) {
            return withFrameNanos(onFrame, continuation);
        }
    }
}
