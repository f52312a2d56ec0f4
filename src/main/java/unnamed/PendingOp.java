// The pending operation that a SuspendContinuation2 frame keeps across a suspension.
package unnamed;

public interface PendingOp {
}
