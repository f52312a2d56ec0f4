// Where a bring-into-view pass wants the scroll to go: the offset ScrollIntoViewNode.computeDestination gave.
package unnamed;

public final class ScrollTarget {
    public long offset;
}
