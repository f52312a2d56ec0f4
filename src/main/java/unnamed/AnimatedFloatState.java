/*
 * Keeps a float animation running from an initial to a target value. The value it shows lives in a
 * MutableState that starts at initialValue, and getValue reads that state, so readers see whatever
 * value was last written to it.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class AnimatedFloatState implements State {
    public boolean finished;
    public boolean resetPending;
    public long playTimeNanos;
    public final Transition owner;
    public Float initialValue;
    public Float targetValue;
    public final MutableState state;
    public FloatAnimation animation;

    public AnimatedFloatState(Transition owner, Float initialValue, Float targetValue, AnimationSpec animationSpec) {
        this.owner = owner;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.state = LazyKt.mutableStateOf(initialValue);

        Float initial = this.initialValue;
        Float target = this.targetValue;
        ValueConverter converter = Converters.FLOAT;
        // The animation is built from the fields just assigned and uses the float converter, so it
        // spans initialValue to targetValue under the given spec.
        this.animation = new FloatAnimation(animationSpec, converter, initial, target, null);
    }

    @Override
    public final Object getValue() {
        return this.state.getValue();
    }
}
