/*
 * Holds one animation's converter, spec, timing values and two observable states: a current value
 * and a running flag that starts true. cancel clears that flag before it runs the cancel callback.
 * getValue converts the stored spec through the converter and does not read valueState.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class AnimationState {
    public AnimationSpec animationSpec;
    public final BoundsSupplier onCancel;
    public final Object initialValue;
    public final TypeConverter typeConverter;
    public final MutableState valueState;
    public final long duration;
    public final MutableState isRunning;

    public AnimationState(Object initialState, TypeConverter typeConverter, AnimationSpec animationSpec, long velocity, Object initialValue, long duration, BoundsSupplier onCancel) {
        this.typeConverter = typeConverter;
        this.initialValue = initialValue;
        this.duration = duration;
        this.onCancel = onCancel;
        this.valueState = LazyKt.createState(initialState);
        this.animationSpec = StateUtils.wrap(animationSpec);
        this.velocity = velocity;
        // Starts at Long.MIN_VALUE, the smallest long, rather than at zero.
        this.lastFrameTime = Long.MIN_VALUE;
        this.isRunning = LazyKt.createState(Boolean.TRUE);
    }

    public long lastFrameTime;
    public long velocity;

    public final void cancel() {
        isRunning.setValue(Boolean.FALSE);
        onCancel.invoke();
    }

    public final Object getValue() {
        return typeConverter.fromVector.invoke(animationSpec);
    }
}
