package unnamed;

/**
 * Passes itself back into p62.p on resume. The remaining fields keep that call's locals and result
 * between suspensions.
 */
public final class AccountLoadContinuation extends lj0 {

    public qx source;
    public qx sourceCopy;
    public d54 collectorHolder;
    public dy lastItem;
    public dy lastItemCopy;
    public long offset;
    public Object result;
    public int label;

    public AccountLoadContinuation(kj0 completion) {
        super(completion);
    }

    @Override
    public final Object v(Object result) {
        this.result = result;
        // Marks the continuation as resumed so the call re-enters its state machine.
        this.label |= Integer.MIN_VALUE;
        return p62.p(null, null, 0L, this);
    }
}
