// The recomposer's private state as its frame body (SuspendLambdaImpl state 1) reads it; the same loop as RecomposeLoop.
package unnamed;

import androidx.collection.MutableScatterSet;
import androidx.compose.runtime.ControlledComposition;

import java.util.List;

/**
 * androidx.compose.runtime.Recomposer keeps these members private, and the real Recomposer runs its own frame
 * loop: nothing in the app extends this class (as with RecomposeLoop).
 */
@SuppressWarnings("rawtypes")
public abstract class Recomposer implements RecomposeLoop {
    /** The infos of the loops that run (RecomposeLoop.RUNNING). */
    public static final SharedValue runningStates = RecomposeLoop.RUNNING;

    public final Object stateLock = new Object();

    /** The compositions invalidated since the last frame. */
    public ObjectRingBuffer buffer = new ObjectRingBuffer(0, new Object[16]);

    /** The loop's effect context: its frame clock. */
    public final EffectContext effectContext = new EffectContext();

    /** The job of the recomposition running now (null between frames). */
    public Object currentRecomposeJob;

    @Override
    public Object getStateLock() {
        return stateLock;
    }

    public abstract boolean hasAnimationWork();

    public abstract void processPendingRecomposition();

    public abstract List takeInvalidatedScopes();

    /** Recomposes composition with the changed values; the composition to apply, or null. */
    public abstract ControlledComposition performRecompose(ControlledComposition composition, MutableScatterSet changed);

    /** The compositions whose movable content was inserted, after recomposing pending with the changed values. */
    public abstract Iterable performRecomposeAll(List pending, MutableScatterSet changed);

    public abstract void handleRecomposeError(Throwable error, ControlledComposition composition);

    public abstract Object getPendingContinuation();

    /** Moves the movable content waiting to be inserted into pending. */
    public abstract void drainForgotten(List pending);

    /** The frame clock the loop's animations wait on (a FrameClock). */
    public static final class EffectContext {
        public Object frameClock;
    }
}
