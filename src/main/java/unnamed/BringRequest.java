// A pending bring-into-view request: its current bounds and the continuation resumed once they are in view.
package unnamed;

import kotlin.coroutines.Continuation;

public final class BringRequest {
    public final BoundsSupplier currentBounds;
    public final Continuation continuation;

    public BringRequest(BoundsSupplier currentBounds, Continuation continuation) {
        this.currentBounds = currentBounds;
        this.continuation = continuation;
    }
}
