/*
 * A range over an item with a fixed start, a tag and an end that may be filled in later. toRange
 * turns it into an immutable ItemRange. Integer.MIN_VALUE marks an end that has not been set.
 */
package unnamed;

public final class MutableRange {
    public final Object item;
    public final int start;
    public int end;
    public final String tag;

    /**
     * Bits of i3 choose defaults. Bit 4 leaves end unset at MIN_VALUE instead of using i2, and bit
     * 8 sets the tag to "" instead of the inline content tag. For example, i3 = 12 gives an unset
     * end and an empty tag.
     */
    public MutableRange(Annotation2 annotation2, int i, int i2, int i3) {
        this(i, (i3 & 4) != 0 ? Integer.MIN_VALUE : i2, annotation2, (i3 & 8) != 0 ? "" : "androidx.compose.foundation.text.inlineContent");
    }

    /**
     * The stored end wins when it is set, and otherwise the argument is used. With end unset,
     * toRange(12) ends at 12. With end 5, toRange(12) ends at 5. If both are MIN_VALUE,
     * ItemChecks.fail is called.
     */
    public final ItemRange toRange(int i) {
        int i2 = this.end;
        if (i2 != Integer.MIN_VALUE) {
            i = i2;
        }
        if (!(i != Integer.MIN_VALUE)) {
            ItemChecks.fail("Item.end should be set first");
        }
        return new ItemRange(this.start, i, this.item, this.tag);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MutableRange)) {
            return false;
        }
        MutableRange mutableRange = (MutableRange) obj;
        if (!FlowUtils.equal(this.item, mutableRange.item)) {
            return false;
        }
        // end is mutable and takes part in both equals and hashCode, so assigning it changes both
        // results; this matters for ranges held in hash-based collections.
        if (!(this.start == mutableRange.start) || !(this.end == mutableRange.end) || !FlowUtils.equal(this.tag, mutableRange.tag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.item;
        // A null item hashes as 0, and the fields are then chained in the order item, start, end,
        // tag.
        return this.tag.hashCode() + StringFormatter.combineHash(this.end, StringFormatter.combineHash(this.start, (obj == null ? 0 : obj.hashCode()) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        Object obj = this.item;
        int i = this.start;
        int i2 = this.end;
        String str = this.tag;
        return "MutableRange(item=" + obj + ", start=" + i + ", end=" + i2 + ", tag=" + str + ")";
    }

    public MutableRange(int i, int i2, Object obj, String str) {
        this.item = obj;
        this.start = i;
        this.end = i2;
        this.tag = str;
    }
}
