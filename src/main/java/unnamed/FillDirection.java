// The axes a wrap-content node (OrientedLayoutNode) lets its child go below the minimum on (foundation's Direction).
package unnamed;

public enum FillDirection {
    Vertical,
    Horizontal,
    Both
}
