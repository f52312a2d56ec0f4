package unnamed;

/** The parent data that ValueNode leaves for its row or column: the child's weight (strength) and whether it fills (enabled). */
public final class NodeData {
    public float strength;
    public boolean enabled;
}
