// A snapshot of the state objects: its id, the ids it can't see, its children and its pinned id.
package unnamed;

public abstract class StateSnapshot {

    public long id;
    public InvalidIdSet invalidIds;
    public boolean disposed;
    private int children;
    private boolean closed;

    public StateSnapshot(long id, InvalidIdSet invalidIds) {
        this.id = id;
        this.invalidIds = invalidIds;
    }

    public abstract void dispose();

    public abstract ValueCallback getReadObserver();

    public abstract boolean isReusable();

    public abstract StateSnapshot createChild(ValueCallback readObserver);

    public long currentId() {
        return id;
    }

    public void childCreated() {
        children++;
    }

    public void childDisposed() {
        if (children <= 0) {
            throw new IllegalStateException("no child snapshot to dispose");
        }
        children--;
    }

    public void closeSnapshot() {
        closed = true;
    }

    public void releasePinned() {
    }
}
