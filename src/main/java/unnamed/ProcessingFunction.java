/*
 * Two-argument callback that forwards its four captured values to one of two UiFunctions renderers
 * chosen by kind. Kind 0 picks renderPrimary and any other value picks renderSecondary.
 */
package unnamed;

public final class ProcessingFunction implements SuspendFunction2 {
    public final AgentApiClient apiClient;
    public final BoundsSupplier supplier;
    public final fo1 firstCallback;
    public final fo1 secondCallback;
    public final byte kind;

    public ProcessingFunction(AgentApiClient apiClient, BoundsSupplier supplier, fo1 firstCallback, fo1 secondCallback, int index, byte kind) {
        this.kind = kind;
        this.apiClient = apiClient;
        this.supplier = supplier;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        byte k = kind;
        if (k == 0) {
            ip1 composer = (ip1) obj;
            ((Integer) obj2).getClass();
            // Changed flags are always derived from the constant 1, whatever the incoming value.
            int changed = LoadPredicates.updateChangedFlags(1);
            UiFunctions.renderPrimary(apiClient, supplier, firstCallback, secondCallback, composer, changed);
            return xm5.a;
        } else {
            ip1 composer = (ip1) obj;
            ((Integer) obj2).getClass();
            int changed = LoadPredicates.updateChangedFlags(1);
            UiFunctions.renderSecondary(apiClient, supplier, firstCallback, secondCallback, composer, changed);
            return xm5.a;
        }
    }
}
