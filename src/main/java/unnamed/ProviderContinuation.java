/*
 * Continuation for owner.fetch that holds config, session, a scope holder, a provider result and a
 * handled flag besides result and label. invokeSuspend records the result and re-enters fetch with
 * null, 0 and itself.
 */
package unnamed;

public final class ProviderContinuation extends Continuation2 {
    public ProviderConfig config;
    public ProviderSession session;
    public CoroutineScopeHolder scopeHolder;
    public ProviderResult providerResult;
    public boolean handled;
    public Object result;
    public int label;
    public final ProviderClient owner;

    public ProviderContinuation(ProviderClient owner, SuspendingContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, 0, this);
    }
}
