/*
 * Operation with two object arguments that writes into a Counter the index, among nodes, at which
 * an anchored position sits, while moving the segments cursor forward to that position. It first
 * repositions to the destination's parent and counts the nodes before the current group, back to
 * the nearest enclosing node. It then walks forward, entering groups that contain the destination
 * and skipping the others, until the cursor reaches the destination.
 */
package unnamed;

public final class WidthCounter extends SegmentCounter {
    public static final WidthCounter INSTANCE = new WidthCounter(0, 2, 1);

    @Override // unnamed.SegmentCounter
    public final void execute(Query args, Sink sink, Segments segments, Cursor cursor, Context context) {
        Counter result = (Counter) args.getObject(0);
        int destination = segments.anchorIndex((Position) args.getObject(1));
        // The destination must lie after the current group, because the cursor only moves forward.
        if (segments.currentGroup >= destination) {
            Assertions.fail("Check failed");
        }
        SharedUtils.positionToParentOf(segments, sink, destination);
        int original = segments.currentGroup;
        int segment = segments.parent;
        // Climbs to the nearest ancestor that is a node, or to -1 if there is none, so counting
        // starts just after it.
        while (segment >= 0 && !segments.isNode(segment)) {
            segment = segments.parentOf(segment, segments.groups);
        }
        int current = segment + 1;
        int nodeIndex = 0;
        while (current < original) {
            if (segments.isInGroup(original, current)) {
                if (segments.isNode(current)) {
                    // Entering a node that encloses the current group restarts the count, because
                    // indices are relative to the nearest node.
                    nodeIndex = 0;
                }
                current++;
            } else {
                // A skipped sibling adds 1 if it is itself a node, and otherwise adds the nodes it
                // contains. For example, a non-node group holding 3 nodes adds 3.
                nodeIndex += segments.isNode(current) ? 1 : segments.nodeCount(current);
                current += segments.groupSize(current);
            }
        }
        while (true) {
            int group = segments.currentGroup;
            if (group >= destination) {
                // Landing past the destination means it was not a group start on this path, and
                // this is reported as a failed check.
                if (group != destination) {
                    Assertions.fail("Check failed");
                }
                result.value = nodeIndex;
                return;
            }
            if (segments.isInGroup(destination, group)) {
                int currentGroup = segments.currentGroup;
                // bit 0x40000000 of the group's second slot marks a node group
                if (currentGroup < segments.currentGroupEnd && (segments.groups[(segments.groupIndexToAddress(currentGroup) * 5) + 1] & 1073741824) != 0) {
                    // Stepping into a node group moves the sink down into its node and restarts
                    // the count for that node's children.
                    sink.down(segments.node(segments.currentGroup));
                    nodeIndex = 0;
                }
                segments.startGroup();
            } else {
                // The value skipGroup returns is added to the count for the group passed over.
                nodeIndex += segments.skipGroup();
            }
        }
    }

    public WidthCounter(int intCount, int objectCount, int id) {
        super(intCount, objectCount, id);
    }
}
