/*
 * Two-argument callback that replays a ScaledRenderer.draw call with its seven captured drawing
 * values and the composer passed in.
 */
package unnamed;

public final class ScaledInvokeFunction implements SuspendFunction2 {
    public final ScaleState state;
    public final ScaleNode node;
    public final float scale;
    public final ScaleMode mode;
    public final long startOffset;
    public final long endOffset;
    public final ScaleFlagSet flagSet;
    public final int flags;

    public ScaledInvokeFunction(ScaleState state, ScaleNode node, float scale, ScaleMode mode, long startOffset, long endOffset, ScaleFlagSet flagSet, int flags) {
        this.state = state;
        this.node = node;
        this.scale = scale;
        this.mode = mode;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.flagSet = flagSet;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changedFlag) {
        ip1 c = (ip1) composer;
        ((Integer) changedFlag).getClass();
        // The low bit is forced on before conversion, so stored flags 4 become 5 and 5 stay 5.
        int newFlag = this.flags | 1;
        int changed = LoadPredicates.updateChangedFlags(newFlag);
        ScaledRenderer.draw(this.state, this.node, this.scale, this.mode, this.startOffset, this.endOffset, this.flagSet, c, changed);
        return xm5.a;
    }
}
