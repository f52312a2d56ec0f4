/*
 * Packs three unrelated one-argument functions into one class: the constructor that runs fixes
 * state, and invoke switches on it, casting the shared Object fields back to what that constructor
 * stored. State 0 fills a LazyListScope with one row per list element plus an optional trailing
 * "more" row. The default state fills a LazyListScope with the sections of a spending report.
 * State 1 runs one recomposition frame for a Recomposer: optional animation work, recomposing
 * invalid compositions, then applying changes, late changes and changesApplied inside a
 * transparent observer snapshot. Failures in that frame go to handleRecomposeError and
 * recordFailures, and any Throwable escaping invoke is rethrown unchanged.
 */
package unnamed;

import androidx.compose.material3.SnackbarHostState;
import kotlin.Unit;
import android.content.Context;
import android.content.res.Resources;
import android.os.Trace;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import androidx.collection.MutableScatterSet;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.TransparentObserverMutableSnapshot;
import androidx.compose.runtime.snapshots.TransparentObserverSnapshot;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each instance is built by exactly one constructor and never changes mode. All fields are final,
 * so any mutation happens inside the collections it was handed.
 */
public final class SuspendLambdaImpl implements UnaryFunction {
    /**
     * Mode selector: 0 for the item list, 1 for the recompose frame and 2 for the report. The
     * value 2 falls into the switch default.
     */
    public final byte state;
    /**
     * Holds the language tag String in the report, the item List in mode 0, and the Recomposer in
     * mode 1.
     */
    public final Object items;
    /**
     * Row action function in modes 0 and 2. In mode 1 it is the pendingSet handed to
     * performRecompose and performRecomposeAll.
     */
    public final Object action;
    /**
     * StateHolder in modes 0 and 2; in the report its value is read as FlagState. In mode 1 it is
     * the removedSet of compositions already recomposed this frame.
     */
    public final Object stateValue;
    /**
     * AgentApiClient in the report and RequestStateStore in mode 0. In mode 1 it is the
     * pendingRecompose list, drained once no invalid scopes remain.
     */
    public final Object dataSource;
    /**
     * CoroutineScope in modes 0 and 2. In mode 1 it is the forgetSet, which collects
     * performRecomposeAll results and receives applyLateChanges.
     */
    public final Object callback;
    /**
     * Android Context in modes 0 and 2. In mode 1 it is the list of compositions returned by
     * performRecompose, whose changes are applied after the transparent snapshot is made current.
     */
    public final Object context;
    /**
     * Resources in mode 0 and the project row function in the report. In mode 1 it is the
     * releaseSet whose members get changesApplied.
     */
    public final Object resources;
    /**
     * SnackbarHostState in mode 0 and the dialog row function in the report. In mode 1 it is the
     * Set matched with observesAnyOf when choosing newly invalidated scopes.
     */
    public final Object extra;
    /**
     * Boolean StateHolder gating the "more" row in mode 0 and SettingsRefresher in the report. In
     * mode 1 it is the invalidScopes list recomposed on each pass.
     */
    public final Object flagState;

    /**
     * Builds the report mode (state 2). The String goes into items and is later parsed as a locale
     * tag for number formatting.
     */
    public SuspendLambdaImpl(CoroutineScope callback, UnaryFunction action, UnaryFunction resources, UnaryFunction extra, StateHolder stateValue, AgentApiClient dataSource, SettingsRefresher flagState, Context context, String items) {
        state = 2;
        this.items = items;
        this.callback = callback;
        this.flagState = flagState;
        this.stateValue = stateValue;
        this.action = action;
        this.context = context;
        this.dataSource = dataSource;
        this.resources = resources;
        this.extra = extra;
    }

    /**
     * The receiver is a LazyListScope in modes 0 and 2 and a boxed Long in mode 1. Every path that
     * completes normally returns Unit.
     */
    @Override
    public final Object invoke(Object receiver) {
        try {
            switch (this.state) {
                case 0:
                    {
                        List items = (List) this.items;
                        UnaryFunction action = (UnaryFunction) this.action;
                        StateHolder stateValue = (StateHolder) this.stateValue;
                        RequestStateStore store = (RequestStateStore) this.dataSource;
                        CoroutineScope callback = (CoroutineScope) this.callback;
                        Context context = (Context) this.context;
                        Resources resources = (Resources) this.resources;
                        SnackbarHostState sink = (SnackbarHostState) this.extra;
                        ReadableState flagState = (StateHolder) this.flagState;
                        androidx.compose.foundation.lazy.LazyListScope scope = (androidx.compose.foundation.lazy.LazyListScope) receiver;
                        // Explicit null check, so a null receiver fails with NullPointerException
                        // before any row is added.
                        scope.getClass();
                        KeyFactory keyFactory = new KeyFactory((byte) 6);
                        // The row count is taken from the list here. The key, content-type and
                        // content lambdas all receive this same list to index into.
                        int size = items.size();
                        KeyLambda keyLambda = new KeyLambda(keyFactory, items, (byte) 17);
                        ContentTypeLambda typeLambda = new ContentTypeLambda(items, (byte) 7);
                        ItemContentLambda itemContent = new ItemContentLambda(items, action, stateValue, store, callback, context, resources, sink);
                        // One items call registers every row at once, with each row's key and
                        // content type produced by index through the two lambdas built above.
                        scope.items(size, keyLambda, typeLambda, new ComposableLambdaImpl(802480018, true, itemContent));
                        // Unboxing the flag means a null value would throw. When the flag is true,
                        // a constant row keyed "more" is appended after all list rows.
                        if ((Boolean) flagState.getValue()) {
                            LazyListScope.item(scope, "more", ListItems.MORE_ITEM);
                        }
                        return Unit.INSTANCE;
                    }
                case 1:
                    {
                        Unit result = Unit.INSTANCE;
                        Recomposer recomposer = (Recomposer) this.items;
                        MutableScatterSet pendingSet = (MutableScatterSet) this.action;
                        MutableScatterSet removedSet = (MutableScatterSet) this.stateValue;
                        ArrayList invalidScopes = (ArrayList) this.flagState;
                        ArrayList pendingRecompose = (ArrayList) this.dataSource;
                        MutableScatterSet forgetSet = (MutableScatterSet) this.callback;
                        ArrayList context = (ArrayList) this.context;
                        MutableScatterSet releaseSet = (MutableScatterSet) this.resources;
                        Set tracker = (Set) this.extra;
                        // Frame time unboxed from the receiver. It is only captured into the
                        // FrameCallback for the animation step.
                        long longValue = (Long) receiver;
                        SharedValue runningStates = Recomposer.runningStates;
                        boolean hasAnimation;
                        // hasAnimationWork is read while holding stateLock, and its result is used
                        // after the lock is released.
                        synchronized (recomposer.stateLock) {
                            hasAnimation = recomposer.hasAnimationWork();
                        }
                        if (hasAnimation) {
                            Trace.beginSection("Recomposer:animation");
                            try {
                                ((FrameClock) recomposer.effectContext.frameClock).withFrameNanos(new FrameCallback(longValue, (byte) 1));
                                // Under the global snapshot lock, pendingFlag becomes 1 only when
                                // SnapshotGlobals.modified() is non-null and non-empty; null or
                                // empty gives 0.
                                Object lock = SnapshotGlobals.lock;
                                int pendingFlag;
                                l1: {
                                    synchronized (lock) {
                                        MutableScatterSet modified = SnapshotGlobals.modified();
                                        Throwable e;
                                        l2: {
                                            if (modified != null) {
                                                boolean hasChanges = modified.isNotEmpty();
                                                try {
                                                    if (hasChanges) {
                                                        pendingFlag = 1;
                                                        break l2;
                                                    }
                                                } catch (Throwable e1) {
                                                    e = e1;
                                                    Trace.endSection();
                                                    throw e;
                                                }
                                            }
                                            try {
                                                pendingFlag = 0;
                                            } catch (Throwable e1) {
                                                e = e1;
                                                Trace.endSection();
                                                throw e;
                                            }
                                        }
                                        try {
                                            break l1;
                                        } catch (Throwable e1) {
                                            e = e1;
                                        }
                                        Trace.endSection();
                                        throw e;
                                    }
                                }
                                // checkAndOverwrite runs after the lock is released, and only when
                                // modified changes were found.
                                if (pendingFlag != 0) {
                                    SnapshotGlobals.checkAndOverwrite();
                                }
                            } finally {
                                // This finally ends the animation trace section on every exit from
                                // the animation block.
                                Trace.endSection();
                            }
                        }
                        // Second trace section, spanning recomposition and apply. Each exit path
                        // below ends it before returning or throwing.
                        Trace.beginSection("Recomposer:recompose");
                        l3: {
                            Throwable e;
                            Snapshot snapshot;
                            Throwable e1;
                            l4: {
                                Snapshot previous;
                                try {
                                    // processPendingRecomposition runs outside stateLock and
                                    // before the buffer is copied.
                                    recomposer.processPendingRecomposition();
                                    synchronized (recomposer.stateLock) {
                                        // Buffered compositions are copied into invalidScopes and
                                        // the buffer is emptied within a single hold of stateLock.
                                        ObjectRingBuffer buffer = recomposer.buffer;
                                        Object[] content = buffer.content;
                                        int count = buffer.size;
                                        for (int i2 = 0; i2 < count; i2++) {
                                            invalidScopes.add((ControlledComposition) content[i2]);
                                        }
                                        recomposer.buffer.clear();
                                    }
                                    // Both per-frame sets start empty. pendingSet is passed into
                                    // each performRecompose call, and removedSet marks scopes
                                    // already recomposed this frame.
                                    pendingSet.clear();
                                    removedSet.clear();
                                    // Repeats while any invalid scope or pending recompose entry
                                    // remains, since each pass can queue more work below.
                                    while (!invalidScopes.isEmpty() || !pendingRecompose.isEmpty()) {
                                        try {
                                            int size = invalidScopes.size();
                                            for (int i1 = 0; i1 < size; i1++) {
                                                ControlledComposition scope = (ControlledComposition) invalidScopes.get(i1);
                                                // A non-null result is queued in context for
                                                // applyChanges later. The scope joins removedSet
                                                // either way, so the filters below do not queue it
                                                // again this frame.
                                                ControlledComposition next = recomposer.performRecompose(scope, pendingSet);
                                                if (next != null) {
                                                    context.add(next);
                                                }
                                                removedSet.add(scope);
                                            }
                                        } catch (Throwable e2) {
                                            try {
                                                recomposer.handleRecomposeError(e2, null);
                                                RecomposerHelpers.recordFailures(recomposer, invalidScopes, pendingRecompose, context, forgetSet, releaseSet, pendingSet, removedSet);
                                            } finally {
                                                invalidScopes.clear();
                                            }
                                            break l3;
                                        }
                                        // Cleared after a full pass so the refill below starts
                                        // empty.
                                        invalidScopes.clear();
                                        // Newly invalidated scopes are looked for only when
                                        // pendingSet gained entries or the buffer refilled during
                                        // the pass.
                                        if (pendingSet.isNotEmpty() || recomposer.buffer.size != 0) {
                                            synchronized (recomposer.stateLock) {
                                                List list = recomposer.takeInvalidatedScopes();
                                                int size = list.size();
                                                for (int i1 = 0; i1 < size; i1++) {
                                                    ControlledComposition scope = (ControlledComposition) list.get(i1);
                                                    // A scope from takeInvalidatedScopes is queued only
                                                    // if it was not recomposed this frame and it
                                                    // observes something in the tracker Set; others are
                                                    // not queued.
                                                    if (!removedSet.contains(scope) && scope.observesAnyOf(tracker)) {
                                                        invalidScopes.add(scope);
                                                    }
                                                }
                                                // Move pending entries into the list and compact the rest in place
                                                ObjectRingBuffer buffer = recomposer.buffer;
                                                // Example: buffer [A, B, C] with count 3, where B is
                                                // in removedSet. A is moved out (i3 = 1), B shifts
                                                // to index 0, and C is moved out (i3 = 2). That
                                                // gives i4 = 1, so slots 1 and 2 are nulled and the
                                                // buffer becomes [B].
                                                int count = buffer.size;
                                                int i2 = 0;
                                                int i3 = 0;
                                                Object[] content;
                                                while (true) {
                                                    content = buffer.content;
                                                    if (i2 >= count) {
                                                        break;
                                                    }
                                                    ControlledComposition scope = (ControlledComposition) content[i2];
                                                    if (!removedSet.contains(scope) && !invalidScopes.contains(scope)) {
                                                        invalidScopes.add(scope);
                                                        i3++;
                                                    } else if (i3 > 0) {
                                                        Object[] shifted = buffer.content;
                                                        shifted[i2 - i3] = shifted[i2];
                                                    }
                                                    i2++;
                                                }
                                                // i4 is the number of entries that stay. The vacated
                                                // tail slots are nulled so the array keeps no stale
                                                // references, and size shrinks to match.
                                                int i4 = count - i3;
                                                Arrays.fill(content, i4, count, null);
                                                buffer.size = i4;
                                            }
                                        }
                                        // Pending recompose entries are handled only once no
                                        // invalid scope is left.
                                        if (invalidScopes.isEmpty()) {
                                            try {
                                                // drainForgotten runs before the first
                                                // performRecomposeAll and again after each one. The
                                                // loop ends only when pendingRecompose is empty.
                                                RecomposerHelpers.drainForgotten(pendingRecompose, recomposer);
                                                while (!pendingRecompose.isEmpty()) {
                                                    // Compositions returned here go into forgetSet,
                                                    // which later gets applyLateChanges and then
                                                    // changesApplied through releaseSet.
                                                    Iterable iterable = recomposer.performRecomposeAll(pendingRecompose, pendingSet);
                                                    forgetSet.getClass();
                                                    for (Object o2 : iterable) {
                                                        forgetSet.add(o2);
                                                    }
                                                    RecomposerHelpers.drainForgotten(pendingRecompose, recomposer);
                                                }
                                            } catch (Throwable e2) {
                                                recomposer.handleRecomposeError(e2, null);
                                                RecomposerHelpers.recordFailures(recomposer, invalidScopes, pendingRecompose, context, forgetSet, releaseSet, pendingSet, removedSet);
                                                break l3;
                                            }
                                        }
                                    }
                                    // For a MutableSnapshot the apply step uses a
                                    // TransparentObserverMutableSnapshot, and for any other snapshot a
                                    // TransparentObserverSnapshot. After makeCurrent(), every exit path must
                                    // pass previous to SnapshotHandle.close and must dispose the
                                    // snapshot.
                                    Snapshot current = SnapshotGlobals.currentSnapshot();
                                    if (current instanceof MutableSnapshot) {
                                        snapshot = new TransparentObserverMutableSnapshot((MutableSnapshot) current, null, null, true, false);
                                    } else {
                                        snapshot = new TransparentObserverSnapshot(current, null, true, false);
                                    }
                                    try {
                                        previous = snapshot.makeCurrent();
                                    } catch (Throwable e2) {
                                        // If makeCurrent itself throws, there is no previous
                                        // snapshot to restore. The l4 path therefore only disposes
                                        // the snapshot, ends the trace and rethrows.
                                        e1 = e2;
                                        break l4;
                                    }
                                } catch (Throwable e2) {
                                    e = e2;
                                    Trace.endSection();
                                    throw e;
                                }
                                l6: {
                                    Throwable e2;
                                    l7: {
                                        l8: {
                                            l9: {
                                                Throwable e3;
                                                l10: {
                                                    l11: {
                                                        long[] completeMetadata;
                                                        int i1;
                                                        int i2;
                                                        Object[] completeElements;
                                                        try {
                                                            // Every composition is added to releaseSet before
                                                            // any applyChanges runs. If one throws partway,
                                                            // recordFailures already receives the whole batch in
                                                            // releaseSet.
                                                            if (!context.isEmpty()) {
                                                                try {
                                                                    int size = context.size();
                                                                    for (int i3 = 0; i3 < size; i3++) {
                                                                        releaseSet.add((ControlledComposition) context.get(i3));
                                                                    }
                                                                    int size1 = context.size();
                                                                    for (int i3 = 0; i3 < size1; i3++) {
                                                                        ((ControlledComposition) context.get(i3)).applyChanges();
                                                                    }
                                                                } catch (Throwable e4) {
                                                                    // A failing applyChanges is reported, context is
                                                                    // cleared regardless, and l9 restores the previous
                                                                    // snapshot, disposes this one, ends the trace and
                                                                    // returns Unit. That path skips late changes,
                                                                    // changesApplied and the end-of-frame reset.
                                                                    try {
                                                                        recomposer.handleRecomposeError(e4, null);
                                                                        RecomposerHelpers.recordFailures(recomposer, invalidScopes, pendingRecompose, context, forgetSet, releaseSet, pendingSet, removedSet);
                                                                    } finally {
                                                                        context.clear();
                                                                    }
                                                                    break l9;
                                                                }
                                                                // Cleared after success; the list is a field, so
                                                                // anything left in it would still be there on the
                                                                // next invoke.
                                                                context.clear();
                                                            }
                                                            if (forgetSet.isNotEmpty()) {
                                                                try {
                                                                    // Late-change compositions also join releaseSet, so
                                                                    // they receive changesApplied with the rest.
                                                                    releaseSet.addAll(forgetSet);
                                                                    Object[] lateElements = forgetSet.elements;
                                                                    long[] lateMetadata = forgetSet.metadata;
                                                                    // Index of the last metadata word scanned. With
                                                                    // length 3, words 0 and 1 are scanned; with a length
                                                                    // below 2 the value is negative and the scan is
                                                                    // skipped.
                                                                    int i3 = lateMetadata.length - 2;
                                                                    if (i3 >= 0) {
                                                                        int i4 = 0;
                                                                        // Each metadata byte below 0x80 marks an occupied slot
                                                                        while (true) {
                                                                            long group = lateMetadata[i4];
                                                                            // For each byte the result keeps bit 7 only when
                                                                            // that byte has bit 7 set and bit 0 clear. The
                                                                            // negative literal is the same bit pattern as
                                                                            // 0x8080808080808080, so equality means no occupied
                                                                            // slot and the word is skipped.
                                                                            if ((~group << 7 & group & 0x8080808080808080L)
                                                                                    != -9187201950435737472L) {
                                                                                // Slots to check in this word: 8 for every word
                                                                                // before the last and 7 for the last. ~(i4 - i3) >>>
                                                                                // 31 is 0 while i4 < i3 and 1 when i4 == i3. For
                                                                                // example, with i3 = 1, word 0 checks 8 slots and
                                                                                // word 1 checks 7.
                                                                                int i5 = 8 - (~(i4 - i3) >>> 31);
                                                                                for (int i6 = 0; i6 < i5; i6++) {
                                                                                    // Tests the low byte, then shifts the word right by
                                                                                    // 8 to bring the next slot's byte down. Slot i6 of
                                                                                    // word i4 is element (i4 << 3) + i6, so word 2, slot
                                                                                    // 3 is element 19.
                                                                                    if ((group & 0xffL) < 128L) {
                                                                                        ((ControlledComposition) lateElements[(i4 << 3) + i6]).applyLateChanges();
                                                                                    }
                                                                                    group >>= 8;
                                                                                }
                                                                                // A short count marks the last word, so the scan
                                                                                // stops. A skipped last word instead stops at the i4
                                                                                // == i3 check.
                                                                                if (i5 != 8) {
                                                                                    break;
                                                                                }
                                                                            }
                                                                            if (i4 == i3) {
                                                                                break;
                                                                            }
                                                                            i4++;
                                                                        }
                                                                    }
                                                                } catch (Throwable e4) {
                                                                    // A failure in late changes is reported and
                                                                    // recorded, forgetSet is cleared regardless, and
                                                                    // control takes the same l9 exit as a failed
                                                                    // applyChanges.
                                                                    try {
                                                                        recomposer.handleRecomposeError(e4, null);
                                                                        RecomposerHelpers.recordFailures(recomposer, invalidScopes, pendingRecompose, context, forgetSet, releaseSet, pendingSet, removedSet);
                                                                    } finally {
                                                                        forgetSet.clear();
                                                                    }
                                                                    break l9;
                                                                }
                                                                // Cleared so the same compositions do not get
                                                                // applyLateChanges again on the next invoke.
                                                                forgetSet.clear();
                                                            }
                                                            // With nothing to notify, control goes straight to
                                                            // the normal end-of-frame path at l6.
                                                            if (!releaseSet.isNotEmpty()) {
                                                                break l6;
                                                            }
                                                            try {
                                                                completeElements = releaseSet.elements;
                                                                completeMetadata = releaseSet.metadata;
                                                                i1 = completeMetadata.length - 2;
                                                                // A metadata array shorter than 2 words has no slots
                                                                // to scan. l8 clears releaseSet and continues to the
                                                                // normal end.
                                                                if (i1 < 0) {
                                                                    break l8;
                                                                }
                                                                i2 = 0;
                                                            } catch (Throwable e4) {
                                                                e3 = e4;
                                                                break l11;
                                                            }
                                                        } catch (Throwable e4) {
                                                            e2 = e4;
                                                            break l7;
                                                        }
                                                        // Same slot walk as the late-change scan, calling
                                                        // changesApplied on each occupied slot. A word with
                                                        // no occupied slot only advances i2.
                                                        while (true) {
                                                            l14: {
                                                                long group;
                                                                int i3;
                                                                int i4;
                                                                try {
                                                                    try {
                                                                        group = completeMetadata[i2];
                                                                    } catch (Throwable e4) {
                                                                        e3 = e4;
                                                                        break;
                                                                    }
                                                                    if ((~group << 7 & group & 0x8080808080808080L)
                                                                            == -9187201950435737472L) {
                                                                        break l14;
                                                                    }
                                                                    i3 = 8 - (~(i2 - i1) >>> 31);
                                                                    i4 = 0;
                                                                } catch (Throwable e4) {
                                                                    e2 = e4;
                                                                    break l7;
                                                                }
                                                                while (i4 < i3) {
                                                                    if ((group & 0xffL) < 128L) {
                                                                        int i5 = (i2 << 3) + i4;
                                                                        try {
                                                                            try {
                                                                                ((ControlledComposition) completeElements[i5]).changesApplied();
                                                                            } catch (Throwable e4) {
                                                                                // A failing changesApplied goes to l10: the error is
                                                                                // reported and recorded, releaseSet is cleared, the
                                                                                // previous snapshot is restored and this one
                                                                                // disposed, then control jumps to the trace end and
                                                                                // returns Unit.
                                                                                e3 = e4;
                                                                                break l10;
                                                                            }
                                                                        } catch (Throwable e4) {
                                                                            e2 = e4;
                                                                            break l7;
                                                                        }
                                                                    }
                                                                    i4++;
                                                                    group >>= 8;
                                                                }
                                                                // After the shorter last word the loop exits to l8,
                                                                // which clears releaseSet.
                                                                if (i3 != 8) {
                                                                    break l8;
                                                                }
                                                            }
                                                            if (i2 == i1) {
                                                                break l8;
                                                            }
                                                            i2++;
                                                            try {} catch (Throwable e4) {
                                                                e2 = e4;
                                                                break l7;
                                                            }
                                                        }
                                                    }
                                                    try {} catch (Throwable e4) {
                                                        e2 = e4;
                                                        break l7;
                                                    }
                                                }
                                                try {
                                                    try {
                                                        recomposer.handleRecomposeError(e3, null);
                                                        RecomposerHelpers.recordFailures(recomposer, invalidScopes, pendingRecompose, context, forgetSet, releaseSet, pendingSet, removedSet);
                                                    } finally {
                                                        releaseSet.clear();
                                                    }
                                                } catch (Throwable e4) {
                                                    e2 = e4;
                                                    break l7;
                                                }
                                                // close comes before dispose on this path too. A
                                                // throw from close goes to l4, which still disposes
                                                // before rethrowing.
                                                try {
                                                    SnapshotHandle.close(previous);
                                                } catch (Throwable e4) {
                                                    e1 = e4;
                                                    break l4;
                                                }
                                                try {
                                                    snapshot.dispose();
                                                    break l3;
                                                } catch (Throwable e4) {
                                                    e = e4;
                                                    Trace.endSection();
                                                    throw e;
                                                }
                                            }
                                            // l9 exit for a failed applyChanges or late change:
                                            // restore, dispose, end the trace and return Unit,
                                            // without the end-of-frame reset below.
                                            try {
                                                SnapshotHandle.close(previous);
                                            } catch (Throwable e3) {
                                                e1 = e3;
                                                break l4;
                                            }
                                            try {
                                                snapshot.dispose();
                                            } catch (Throwable e3) {
                                                e = e3;
                                                Trace.endSection();
                                                throw e;
                                            }
                                            Trace.endSection();
                                            return result;
                                        }
                                        try {
                                            // A successful changesApplied scan ends here: the set
                                            // is emptied, then the normal end-of-frame path runs.
                                            releaseSet.clear();
                                            break l6;
                                        } catch (Throwable e3) {
                                            e2 = e3;
                                        }
                                    }
                                    // Any other throw during apply lands here, and previous is
                                    // restored first. throw e2 is caught by its own catch and
                                    // carried as e1 to l4, which disposes the snapshot, ends the
                                    // trace and rethrows it. If close itself throws, that error
                                    // replaces e2.
                                    try {
                                        SnapshotHandle.close(previous);
                                        throw e2;
                                    } catch (Throwable e3) {
                                        e1 = e3;
                                        break l4;
                                    }
                                }
                                // Normal end of frame: the previous snapshot is restored first,
                                // then the transparent one is disposed.
                                try {
                                    SnapshotHandle.close(previous);
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    break l4;
                                }
                                try {
                                    snapshot.dispose();
                                    // A continuation still pending at this point is treated as a
                                    // runtime error, checked while holding stateLock.
                                    synchronized (recomposer.stateLock) {
                                        if (recomposer.getPendingContinuation() != null) {
                                            ComposerErrors.runtimeError("unexpected to get continuation here");
                                        }
                                    }
                                    // Called on the snapshot that is current after the restore,
                                    // not on the disposed transparent one.
                                    SnapshotGlobals.currentSnapshot().notifyObjectsInitialized$runtime_release();
                                    // Failure exits skip these lines; pendingSet and removedSet
                                    // are cleared again at the start of the next invoke.
                                    removedSet.clear();
                                    pendingSet.clear();
                                    // Clears the recomposer's current job reference once the frame
                                    // has completed along this path.
                                    recomposer.currentRecomposeJob = null;
                                    break l3;
                                } catch (Throwable e2) {
                                    e = e2;
                                    Trace.endSection();
                                    throw e;
                                }
                            }
                            // l4: makeCurrent or close failed. The snapshot is still disposed, and
                            // throw e1 is caught at once, so a dispose failure replaces e1 before
                            // the trace ends and the error propagates.
                            try {
                                snapshot.dispose();
                                throw e1;
                            } catch (Throwable e2) {
                                e = e2;
                            }
                            Trace.endSection();
                            throw e;
                        }
                        // Reached by break l3 from each handled failure and from the success path.
                        // It ends the recompose trace section and returns Unit.
                        Trace.endSection();
                        return result;
                    }
                default:
                    {
                        String items = (String) this.items;
                        CoroutineScope callback = (CoroutineScope) this.callback;
                        SettingsRefresher flagState = (SettingsRefresher) this.flagState;
                        StateHolder stateValue = (StateHolder) this.stateValue;
                        UnaryFunction action = (UnaryFunction) this.action;
                        Context context = (Context) this.context;
                        AgentApiClient dataSource = (AgentApiClient) this.dataSource;
                        UnaryFunction resources = (UnaryFunction) this.resources;
                        UnaryFunction extra = (UnaryFunction) this.extra;
                        androidx.compose.foundation.lazy.LazyListScope scope = (androidx.compose.foundation.lazy.LazyListScope) receiver;
                        Unit result = Unit.INSTANCE;
                        scope.getClass();
                        // The periods row is added first, whatever the report state. Every row
                        // below uses its own string key, as lazy list keys must be unique.
                        PeriodSectionLambda periods = new PeriodSectionLambda(callback, flagState, stateValue, (byte) 0);
                        LazyListScope.item(scope, "periods", new ComposableLambdaImpl(-1996513782, true, periods));
                        // A null body adds only a loading row after periods. Otherwise a totals
                        // row follows, then either a days row or, when days is empty, a nothing
                        // row.
                        ReportContent body = ((FlagState) stateValue.getValue()).body;
                        if (body == null) {
                            PeriodSectionLambda loading = new PeriodSectionLambda(callback, flagState, stateValue, (byte) 2);
                            LazyListScope.item(scope, "loading", new ComposableLambdaImpl(-876958043, true, loading));
                        } else {
                            ArrayList kinds = body.kinds;
                            SpendReportDto report = body.report;
                            TotalsLambda totals = new TotalsLambda(stateValue, action, report, context, dataSource, items);
                            LazyListScope.item(scope, "totals", new ComposableLambdaImpl(-1134479999, true, totals));
                            if (body.days.isEmpty()) {
                                LazyListScope.item(scope, "nothing", Equality.NOTHING);
                            } else {
                                DetailSectionRenderer days = new DetailSectionRenderer(body, items, action, (byte) 8);
                                LazyListScope.item(scope, "days", new ComposableLambdaImpl(-1455549915, true, days));
                            }
                            ToolTiming timing = report.timing;
                            long deleted = report.deleted;
                            ComputerUsage computer = report.computer;
                            // The breakdown sections appear only when timing.count is positive.
                            // With zero, the list ends after the days or nothing row.
                            if (timing.count > 0L) {
                                LazyListScope.item(scope, "kinds", Equality.KINDS);
                                KeyProvider keyProvider = new KeyProvider((byte) 19);
                                int size = kinds.size();
                                KeyLambda keyLambda = new KeyLambda(keyProvider, kinds, (byte) 22);
                                ItemTypeLambda typeLambda = new ItemTypeLambda(kinds, (byte) 4);
                                ItemContentLambda2 kindContent = new ItemContentLambda2(kinds, action, (byte) 3);
                                scope.items(size, keyLambda, typeLambda, new ComposableLambdaImpl(802480018, true, kindContent));
                                // Hours are formatted for the locale parsed from the items tag,
                                // with at most one decimal. For example, 90 minutes gives 1.5,
                                // printed as 1.5 for en and 1,5 for de; 125 minutes gives 2.083
                                // and prints 2.1.
                                NumberFormat numberInstance = NumberFormat.getNumberInstance(Locale.forLanguageTag(items));
                                numberInstance.setMaximumFractionDigits(1);
                                long minutes = computer.minutes;
                                long amountMicros = computer.amountMicros;
                                String formatted = numberInstance.format(minutes / 60.0);
                                // The kind-computer row here and the computer-p row later are
                                // added only when amountMicros is positive. Both show the same
                                // formatted hours.
                                if (amountMicros > 0L) {
                                    ComputerSectionLambda computerSection = new ComputerSectionLambda(formatted, action, report, (byte) 1);
                                    LazyListScope.item(scope, "kind-computer", new ComposableLambdaImpl(-656828706, true, computerSection));
                                }
                                l15: {
                                    // The do-while stops at the first DeviceEntry whose item kind
                                    // is GENERATION and adds the generations header once. If the
                                    // iterator runs out first, break l15 skips the header, and an
                                    // empty kinds list never adds it.
                                    if (!kinds.isEmpty()) {
                                        Iterator iterator = kinds.iterator();
                                        do {
                                            if (!iterator.hasNext()) {
                                                break l15;
                                            }
                                        } while (((DeviceEntry) iterator.next()).item.getKind() != DeviceKind.GENERATION);
                                        LazyListScope.item(scope, "generations", Equality.GENERATIONS);
                                    }
                                }
                                // The projects header is always added within the breakdown,
                                // followed by one row per project, with keys built through
                                // keyProvider1.
                                LazyListScope.item(scope, "projects", Equality.PROJECTS);
                                List projects = report.projects;
                                KeyProvider keyProvider1 = new KeyProvider((byte) 20);
                                int size1 = projects.size();
                                KeyLambda keyLambda1 = new KeyLambda(keyProvider1, projects, (byte) 23);
                                ContentTypeLambda typeLambda1 = new ContentTypeLambda(projects, (byte) 12);
                                ProjectSectionLambda projectSection = new ProjectSectionLambda(projects, action, resources, (byte) 1);
                                scope.items(size1, keyLambda1, typeLambda1, new ComposableLambdaImpl(802480018, true, projectSection));
                                // The no-project and deleted-project rows follow the project rows
                                // only when their totals are positive.
                                if (report.noProject > 0L) {
                                    NoProjectLambda noProject = new NoProjectLambda(action, report, (byte) 3);
                                    LazyListScope.item(scope, "no-project", new ComposableLambdaImpl(1964548704, true, noProject));
                                }
                                if (deleted > 0L) {
                                    NoProjectLambda deletedProjects = new NoProjectLambda(action, report, (byte) 0);
                                    LazyListScope.item(scope, "deleted-p", new ComposableLambdaImpl(1127753761, true, deletedProjects));
                                }
                                if (amountMicros > 0L) {
                                    ComputerSectionLambda computerProjects = new ComputerSectionLambda(formatted, action, report, (byte) 0);
                                    LazyListScope.item(scope, "computer-p", new ComposableLambdaImpl(290958818, true, computerProjects));
                                }
                                // Dialog rows pass extra as their second function, where project
                                // rows passed resources.
                                LazyListScope.item(scope, "dialogs", Equality.DIALOGS);
                                List dialogs = report.dialogs;
                                KeyProvider keyProvider2 = new KeyProvider((byte) 18);
                                int size2 = dialogs.size();
                                KeyLambda keyLambda2 = new KeyLambda(keyProvider2, dialogs, (byte) 21);
                                ContentTypeLambda typeLambda2 = new ContentTypeLambda(dialogs, (byte) 11);
                                ProjectSectionLambda dialogSection = new ProjectSectionLambda(dialogs, action, extra, (byte) 0);
                                scope.items(size2, keyLambda2, typeLambda2, new ComposableLambdaImpl(802480018, true, dialogSection));
                                // The deleted-d row is gated by the same deleted count as
                                // deleted-p, so the two appear together.
                                if (deleted > 0L) {
                                    NoProjectLambda deletedDialogs = new NoProjectLambda(action, report, (byte) 2);
                                    LazyListScope.item(scope, "deleted-d", new ComposableLambdaImpl(-545836125, true, deletedDialogs));
                                }
                            }
                        }
                        // Unit is returned whichever sections were added.
                        return result;
                    }
            }
        } catch (Throwable undeclared$) {
            // Whatever escaped, checked or not, is rethrown as is, without wrapping.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Builds the recompose-frame mode (state 1). The collections are stored by reference, then
     * cleared and refilled on each invoke.
     */
    public SuspendLambdaImpl(Recomposer recomposer, MutableScatterSet pendingSet, MutableScatterSet removedSet, ArrayList invalidScopes, ArrayList pendingRecompose, MutableScatterSet forgetSet, ArrayList context, MutableScatterSet releaseSet, Set tracker) {
        state = 1;
        this.items = recomposer;
        this.action = pendingSet;
        this.stateValue = removedSet;
        this.flagState = invalidScopes;
        this.dataSource = pendingRecompose;
        this.callback = forgetSet;
        this.context = context;
        this.resources = releaseSet;
        this.extra = tracker;
    }

    /**
     * Builds the list mode (state 0), where flagState decides whether the trailing "more" row is
     * added.
     */
    public SuspendLambdaImpl(List items, UnaryFunction action, StateHolder stateValue, RequestStateStore store, CoroutineScope callback, Context context, Resources resources, SnackbarHostState sink, StateHolder flagState) {
        state = 0;
        this.items = items;
        this.action = action;
        this.stateValue = stateValue;
        this.dataSource = store;
        this.callback = callback;
        this.context = context;
        this.resources = resources;
        this.extra = sink;
        this.flagState = flagState;
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable is thrown unchanged. The
     * RuntimeException return type only lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
