// The scope that the ComposeMachine frames (ContinuationState, SuspendContinuation, SuspendContinuation2) keep across a suspension.
package unnamed;

public interface ComposeState {
}
