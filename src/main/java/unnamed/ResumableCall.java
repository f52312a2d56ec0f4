/*
 * Holds resume state for SuspendOwner.runSuspend. v stores the incoming result, flags it, and
 * re-enters runSuspend with this object.
 */
package unnamed;

public final class ResumableCall extends lj0 {
    public am4 contextA;
    public ResumeSource contextB;
    public wc1 contextC;
    public RenderCallbacks contextD;
    public Object result;
    public int resultFlags;
    public final SuspendOwner this$0;

    public ResumableCall(SuspendOwner suspendOwner, lj0 continuation) {
        super(continuation);
        this.this$0 = suspendOwner;
    }

    @Override
    public final Object v(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets bit 31, so 0 becomes -2147483648.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.this$0.runSuspend(null, null, null, null, null, this);
    }
}
