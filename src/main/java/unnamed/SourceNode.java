// The id a layout child is tagged with (what a SelfReturningTransformer carries as parent data).
package unnamed;

/** Marker type of a layout child's id; SelfReturningTransformer only keeps it. */
public interface SourceNode {
}
