// An anchor that a ListEntry's left or right side is attached to.
package unnamed;

/** Marker type of the anchors ListEntry keeps; it reads no member of them. */
public interface Anchor {
}
