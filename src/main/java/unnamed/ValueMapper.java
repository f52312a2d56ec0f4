/*
 * Single-argument function with two behaviours over a stored long and a stored target. It either
 * returns a size for a given key from an animated size scope, or draws a rectangle whose alpha
 * comes from a callback.
 */
package unnamed;

import kotlin.Unit;

/**
 * kind picks the branch in invoke: 0 comes from the ContentSizeScope constructor and 1 from the
 * ComposeAction constructor.
 */
public final class ValueMapper implements SuspendFunction {
    public final byte kind;
    public final long value;
    public final Object target;

    public ValueMapper(long j, ComposeAction composeAction) {
        this.kind = (byte) 1;
        this.value = j;
        this.target = composeAction;
    }

    public ValueMapper(ContentSizeScope animationState, long j) {
        this.kind = (byte) 0;
        this.target = animationState;
        this.value = j;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        long j2 = this.value;
        Object obj2 = this.target;
        switch (b) {
            case 0:
                {
                    long j;
                    ContentSizeScope animationState = (ContentSizeScope) obj2;
                    // When the key equals the animatable's current value, the scope's target value
                    // is used. Any other key takes the size from its holder in holders, and a key
                    // with no holder gives 0. The result is wrapped in a SizeValue.
                    if (FlowUtils.equal(obj, animationState.animatable.current())) {
                        // Falls back to the stored value while the target is still unspecified
                        j = SizeValue.areEqual(animationState.targetValue, -9223372034707292160L) ? j2 : animationState.targetValue;
                    } else {
                        StateHolder3 stateHolder3 = (StateHolder3) animationState.animatable.holders.get(obj);
                        j = stateHolder3 != null ? ((SizeValue) stateHolder3.getValue()).packedValue : 0L;
                    }
                    return new SizeValue(j);
                }
            default:
                {
                    ComposeAction composeAction = (ComposeAction) obj2;
                    androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                    // The callback's number is clamped to the range 0 to 1, so 1.4 draws at 1.0
                    // and -0.2 draws at 0.0. The stored value is passed to drawRect right after
                    // the draw scope.
                    float alpha = MathUtils.clamp(((Number) composeAction.invoke()).floatValue(), 0.0f, 1.0f);
                    DrawScope.drawRect$default(drawScope, j2, 0L, 0L, alpha, 118);
                    return Unit.INSTANCE;
                }
        }
    }
}
