// A step's state that a SuspendContinuation2 frame keeps across a suspension.
package unnamed;

public interface StepState {
}
