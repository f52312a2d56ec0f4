/*
 * A nested snapshot that takes an id and invalid set and counts itself as a child of the parent it
 * is given. dispose undoes that count once: it closes this snapshot when its id differs from the
 * parent's current id, then releases pinned state under the kernel lock. Children created from it
 * merge read observers and attach to the same parent.
 */
package unnamed;

public final class SnapshotChild extends StateSnapshot {
    public final ValueCallback scope;
    public final StateSnapshot parentSnapshot;

    public SnapshotChild(long id, InvalidIdSet invalidIds, ValueCallback callback, StateSnapshot parent) {
        super(id, invalidIds);
        this.scope = callback;
        this.parentSnapshot = parent;
        parent.childCreated();
    }

    @Override
    public final void dispose() {
        StateSnapshot snapshot = this.parentSnapshot;
        if (!this.disposed) {
            if (this.id != snapshot.currentId()) {
                closeSnapshot();
            }
            snapshot.childDisposed();
            this.disposed = true;
            synchronized (SnapshotKernel.lock) {
                releasePinned();
            }
        }
    }

    @Override
    public final ValueCallback getReadObserver() {
        return this.scope;
    }

    @Override
    public final boolean isReusable() {
        return true;
    }

    @Override
    public final StateSnapshot createChild(ValueCallback callback) {
        return new SnapshotChild(this.id, this.invalidIds, SnapshotKernel.mergeObservers(callback, this.scope, true), this.parentSnapshot);
    }
}
