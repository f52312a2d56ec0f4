// The slot table's writer as change-list operations move through it: groups take 5 ints each.
package unnamed;

public abstract class Segments {

    public int[] groups;
    public int currentGroup;
    public int currentGroupEnd;
    public int parent;

    public abstract int anchorIndex(Position anchor);

    public abstract int groupIndexToAddress(int index);

    public abstract boolean isNode(int group);

    public abstract boolean isInGroup(int group, int parent);

    public abstract int parentOf(int group, int[] groups);

    public abstract int groupSize(int group);

    public abstract int nodeCount(int group);

    public abstract Object node(int group);

    public abstract void startGroup();

    /** Skips the current group and gives the number of nodes it held. */
    public abstract int skipGroup();

    /** Moves the current slot position forward by distance. */
    public abstract void advanceBy(int distance);

    /** Starts the group at index unless it was started already. */
    public abstract void ensureStarted(int index);

    public void ensureStarted(Position anchor) {
        ensureStarted(anchorIndex(anchor));
    }

    /** Moves to the end of the current group, past all of its children. */
    public abstract void skipToGroupEnd();

    /** Ends the current group and gives the number of nodes it holds. */
    public abstract int endGroup();

    /** Whether index lies inside the current parent group (group 0 counts as its own parent's). */
    public boolean indexInParent(int index) {
        return (index > parent && index < currentGroupEnd) || (parent == 0 && index == 0);
    }
}
