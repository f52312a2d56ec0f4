/*
 * Float adjuster that subtracts an integer offset, read fresh on each call, before handing the
 * values to another adjuster.
 */
package unnamed;

public final class OffsetAdjustedFloat implements FloatAdjuster {
    public final ComposeAction offsetSource;
    public final boolean reverse;
    public final FloatAdjuster delegate;

    public OffsetAdjustedFloat(ComposeAction offsetSource, boolean reverse, AdjusterContext unused, FloatAdjuster delegate) {
        this.offsetSource = offsetSource;
        this.reverse = reverse;
        this.delegate = delegate;
    }

    @Override
    public final float adjust(float value, float visible, float offset) {
        // intValue truncates, so 2.7 gives 2.0; reverse leaves value as is, but offset is still
        // reduced.
        float offsetValue = ((Number) offsetSource.invoke()).intValue();
        float adjustedValue = reverse ? value : value - offsetValue;
        return delegate.adjust(adjustedValue, visible, offset - offsetValue);
    }
}
