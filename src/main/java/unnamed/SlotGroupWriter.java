/*
 * Batches edit operations into the writer's sink (writer.a), holding pending node counts, values,
 * removals and moves until they must be emitted. Each emit pushes an op with X and then writes its
 * int arguments at the offset computed from e and the top entry of b. Removals at the same index
 * merge into one count. flushRemovals flushes inserts first so the emitted order matches the
 * recorded order. seek and startSource read the composer's reader H.
 */
package unnamed;

import java.util.ArrayList;

public final class SlotGroupWriter {
    public final ip1 composer;
    public q00 writer;
    public final p52 intStack;
    public final ArrayList pendingValues;
    /**
     * Lets startSource emit its one-time jc3 op; sourceStarted records that it has been emitted.
     */
    public boolean canStartSource;
    public boolean sourceStarted;
    /**
     * Reader position already covered by emitted seeks; seek only moves it forward.
     */
    public int lastSeekIndex;
    public int pendingNodeCount;
    public int pendingRemoveIndex;
    public int pendingRemoveCount;
    public int pendingMoveFrom;
    public int pendingMoveTo;

    public SlotGroupWriter(ip1 composer, q00 writer) {
        this.composer = composer;
        this.writer = writer;
        this.intStack = new p52((byte) 1);
        this.canStartSource = true;
        this.pendingValues = new ArrayList();
        // -1 means no pending removal index; flushRemovals then emits the pending count as a move
        // instead of a remove.
        this.pendingRemoveIndex = -1;
        this.pendingMoveFrom = -1;
        this.pendingMoveTo = -1;
    }

    public final void rememberKeyFired() {
        // Removals are flushed first, so they are emitted ahead of anything this call adds.
        flushRemovals();
        ArrayList items = this.pendingValues;
        // When w93.C reports the pending values, w93.J handles them; otherwise one more node is
        // counted for the next bd3 op.
        if (w93.C(items)) {
            w93.J(items);
        } else {
            this.pendingNodeCount++;
        }
    }

    public final void flushInserts() {
        int count = this.pendingNodeCount;
        if (count > 0) {
            bd3 bd3Op = bd3.c;
            hd3 sink = this.writer.a;
            sink.X(bd3Op);
            // Offset where the freshly pushed op's int arguments start: the sink's top e minus
            // field a of the top entry of b.
            int groupEnd = sink.e - sink.b[sink.c - 1].a;
            int[] data = sink.d;
            data[groupEnd] = count;
            this.pendingNodeCount = 0;
        }
        ArrayList<Object> items = this.pendingValues;
        // The pending values are copied to an array and emitted as a dc3 op with the array as
        // object argument 0. Nothing is emitted when the list is empty, and the list is cleared
        // once its contents have been copied.
        if (w93.C(items)) {
            q00 b = this.writer;
            Object[] array = new Object[items.size()];
            for (int i = 0; i < array.length; i++) {
                array[i] = items.get(i);
            }
            b.getClass();
            dc3 dc3Op = dc3.c;
            int count2 = array.length;
            if (count2 != 0) {
                hd3 sink2 = b.a;
                sink2.X(dc3Op);
                gd3.W(sink2, 0, array);
            }
            items.clear();
        }
    }

    public final void flushRemovals() {
        int count = this.pendingRemoveCount;
        if (count <= 0) {
            return;
        }
        int removalIndex = this.pendingRemoveIndex;
        // A valid index emits remove(index, count) with tc3. Otherwise a move (from, to, count) is
        // emitted with oc3, and both move fields are reset to -1.
        if (removalIndex >= 0) {
            flushInserts();
            hd3 sink = this.writer.a;
            tc3 tc3Op = tc3.c;
            sink.X(tc3Op);
            int base = sink.e - sink.b[sink.c - 1].a;
            int[] data = sink.d;
            data[base] = removalIndex;
            data[base + 1] = count;
            this.pendingRemoveIndex = -1;
        } else {
            int targetIndex = this.pendingMoveTo;
            int fromIndex = this.pendingMoveFrom;
            flushInserts();
            hd3 sink2 = this.writer.a;
            oc3 oc3Op = oc3.c;
            sink2.X(oc3Op);
            int base2 = sink2.e - sink2.b[sink2.c - 1].a;
            int[] data2 = sink2.d;
            data2[base2 + 1] = targetIndex;
            data2[base2] = fromIndex;
            data2[base2 + 2] = count;
            this.pendingMoveFrom = -1;
            this.pendingMoveTo = -1;
        }
        this.pendingRemoveCount = 0;
    }

    /**
     * after chooses reader.i over reader.g. For example, with lastSeekIndex 4 and a position of 9,
     * a wb3 op with delta 5 is emitted and 9 is recorded.
     */
    public final void seek(boolean after) {
        int position;
        es4 reader = this.composer.H;
        if (after) {
            position = reader.i;
        } else {
            position = reader.g;
        }
        int delta = position - this.lastSeekIndex;
        // A backward seek is reported through ad0.a; a zero delta emits nothing.
        if (delta < 0) {
            ad0.a("Tried to seek backward");
        }
        if (delta > 0) {
            wb3 wb3Op = wb3.c;
            hd3 sink = this.writer.a;
            sink.X(wb3Op);
            int base = sink.e - sink.b[sink.c - 1].a;
            sink.d[base] = delta;
            this.lastSeekIndex = position;
        }
    }

    public final void startSource() {
        es4 reader = this.composer.H;
        if (reader.c > 0) {
            int location = reader.i;
            p52 intStack = this.intStack;
            // If intStack already gives this location, the source was started here and nothing is
            // emitted again.
            if (intStack.c(-2) != location) {
                // The jc3 op is emitted at most once, after a seek to the current position.
                if (!this.sourceStarted && this.canStartSource) {
                    seek(false);
                    this.writer.a.X(jc3.c);
                    this.sourceStarted = true;
                }
                // Location 0 gets no ic3 op. A positive location is pushed on intStack and emitted
                // with its anchor from the reader as object argument 0.
                if (location > 0) {
                    cp1 anchor = reader.a(location);
                    intStack.e(location);
                    seek(false);
                    hd3 sink = this.writer.a;
                    ic3 ic3Op = ic3.c;
                    sink.X(ic3Op);
                    gd3.W(sink, 0, anchor);
                    this.sourceStarted = true;
                }
            }
        }
    }

    /**
     * A zero or negative count is ignored. For example, recordRemove(3,2) and then
     * recordRemove(3,1) leave index 3 and count 3; a later recordRemove(5,1) first emits
     * remove(3,3) and then keeps index 5 with count 1.
     */
    public final void recordRemove(int index, int count) {
        if (count > 0) {
            if (index < 0) {
                ad0.a("Invalid remove index " + index);
            }
            if (this.pendingRemoveIndex == index) {
                this.pendingRemoveCount += count;
            } else {
                flushRemovals();
                this.pendingRemoveIndex = index;
                this.pendingRemoveCount = count;
            }
        }
    }
}
