// The real ContinuationImpl that runs a SuspendFrame's steps.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Does the stepping for its SuspendFrame, which is handed to it rather than subclassed.
 */
final class SuspendFrameStep extends ContinuationImpl {

    private final SuspendFrame frame;

    /**
     * completion is the frame's own nullable completion, passed straight to ContinuationImpl.
     */
    SuspendFrameStep(SuspendFrame frame, Continuation<Object> completion) {
        super(completion);
        this.frame = frame;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        // The frame's saved label and fields carry all the state; the step keeps none of its own.
        return frame.invokeSuspend(result);
    }

    @Override
    public String toString() {
        // Names the frame's class and identity hash, not this step's, so the app's lambda class
        // appears in coroutine descriptions.
        return frame.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(frame));
    }
}
