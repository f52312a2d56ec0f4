package unnamed;

/**
 * Passes itself back into ApiClient.requestLabels on resume. The remaining fields keep that call's
 * state between suspensions.
 */
public final class SuspendContinuationWrapper extends lj0 {

    public final ApiClient delegate;
    public Object value;
    public Object spilledFirst;
    public Object spilledSecond;
    public int label;

    public SuspendContinuationWrapper(ApiClient delegate, lj0 completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object v(Object obj) {
        this.value = obj;
        // Marks the continuation as resumed so the call re-enters its state machine.
        this.label |= Integer.MIN_VALUE;
        return this.delegate.requestLabels(null, null, this);
    }
}
