/*
 * An entry at a fixed index inside a shared list, with optional left and right values and anchors
 * that all start out null.
 */
package unnamed;

import java.util.ArrayList;

public final class ListEntry implements Expandable {
    public final int index;
    public final ArrayList items;
    public Float leftValue;
    public Float rightValue;
    public Anchor leftAnchor;
    public Anchor rightAnchor;

    /**
     * Expanded means the shared list currently holds this very entry. ListEntry does not override
     * equals, so contains matches by identity.
     */
    @Override
    public final boolean isExpanded() {
        return this.items.contains(this);
    }

    public ListEntry(int i, ArrayList arrayList) {
        this.index = i;
        this.items = arrayList;
        this.leftValue = null;
        this.rightValue = null;
        this.leftAnchor = null;
        this.rightAnchor = null;
    }
}
