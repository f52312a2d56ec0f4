/*
 * A snapshot nested inside a parent MutableSnapshot; its apply folds its changes into the parent
 * instead of into global state. Creating one marks the parent as having an active nested snapshot.
 * The first of dispose or a successful apply undoes that mark, guarded by the deactivated flag.
 * apply fails without changing anything when the parent is already applied or disposed. Otherwise
 * it moves modified records, ids and pinned handles into the parent under the snapshot lock.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public final class PendingCommit extends MutableSnapshot {
    public boolean deactivated;
    public final MutableSnapshot parent;

    public PendingCommit(long id, SnapshotId invalid, SuspendFunction readObserver, SuspendFunction writeObserver, MutableSnapshot parent) {
        super(id, invalid, readObserver, writeObserver);
        this.parent = parent;
        parent.nestedActivated();
    }

    @Override
    public final void dispose() {
        if (!this.disposed) {
            super.dispose();
            if (!this.deactivated) {
                this.deactivated = true;
                this.parent.nestedDeactivated();
            }
        }
    }

    @Override
    public final ResultKt apply() {
        MutableSnapshot parentSnapshot = this.parent;
        if (!parentSnapshot.applied && !parentSnapshot.disposed) {
            RecordEntry modified = this.modified;
            long snapshotId = this.snapshotId;
            // Merges are computed before the lock is taken, and only when there are modified
            // records.
            HashMap optimisticMerges = modified != null ? Snapshot.optimisticMerges(parentSnapshot.getId(), this, this.parent.getInvalid()) : null;
            Object lock = Snapshot.lock;
            // merge this snapshot's changes into the parent under the global lock
            synchronized (lock) {
                Snapshot.validateOpen(this);
                if (modified != null && modified.size != 0) {
                    ResultKt result = innerApplyLocked(this.parent.getId(), modified, optimisticMerges, this.parent.getInvalid());
                    // A failed inner apply returns at once, leaving this snapshot neither applied
                    // nor deactivated.
                    if (!result.equals(ApplyResults.SUCCESS)) {
                        return result;
                    }
                    RecordEntry parentModified = this.parent.getModified();
                    if (parentModified != null) {
                        // If the parent already tracks modified records, they are added to its
                        // set. Otherwise the parent takes this set, and this snapshot drops its
                        // own reference to it.
                        parentModified.addAll(modified);
                    } else {
                        this.parent.setModified(modified);
                        this.modified = null;
                    }
                } else {
                    closeLocked();
                }
                // The parent advances when its id compares below this snapshot's id.
                if (QuestionComposables.compareIds(this.parent.getId(), snapshotId) < 0) {
                    this.parent.advance();
                }
                SnapshotBase base = this.parent;
                // This snapshot's id and its previous ids leave the parent's invalid set: their
                // changes are now the parent's.
                base.setInvalid(base.getInvalid().clear(snapshotId).andNot(this.previousIds));
                this.parent.recordPreviousId(snapshotId);
                MutableSnapshot handleTarget = this.parent;
                int handle = this.pinHandle;
                // The pin handle moves to the parent's list, and -1 here means this snapshot no
                // longer holds one.
                this.pinHandle = -1;
                if (handle >= 0) {
                    int[] handles = handleTarget.previousPinnedHandles;
                    int length = handles.length;
                    int[] copyOf = Arrays.copyOf(handles, length + 1);
                    copyOf[length] = handle;
                    handleTarget.previousPinnedHandles = copyOf;
                }
                MutableSnapshot idsTarget = this.parent;
                SnapshotId previousIds = this.previousIds;
                // The same lock is already held; Java monitors are reentrant, so this nested block
                // does not wait.
                synchronized (lock) {
                    idsTarget.previousIds = idsTarget.previousIds.merge(previousIds);
                }
                MutableSnapshot pinnedTarget = this.parent;
                int[] pinned = this.previousPinnedHandles;
                // The parent's handles come first: a parent [3] and this [5, 7] give [3, 5, 7]. An
                // empty parent list is simply replaced by this array.
                if (pinned.length != 0) {
                    int[] parentPinned = pinnedTarget.previousPinnedHandles;
                    if (parentPinned.length != 0) {
                        int length2 = parentPinned.length;
                        int length3 = pinned.length;
                        int[] copyOf2 = Arrays.copyOf(parentPinned, length2 + length3);
                        System.arraycopy(pinned, 0, copyOf2, length2, length3);
                        pinned = copyOf2;
                    }
                    pinnedTarget.previousPinnedHandles = pinned;
                }
            }
            this.applied = true;
            if (!this.deactivated) {
                this.deactivated = true;
                this.parent.nestedDeactivated();
            }
            return ApplyResults.SUCCESS;
        }
        return new ApplyFailure(this);
    }
}
