// One step of a pipeline run (the shape of ktor's PipelineContext): its subject, its context, and the
// suspending calls that run it and hand on to the next interceptor.
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendStep {

    /** The call this step runs for. */
    Object getContext();

    /** The state that StepRunner hands to its delegate. */
    Object getState();

    /** The value the pipeline carries through this step. */
    Object subject();

    /** Runs the pipeline from this step; may return COROUTINE_SUSPENDED. */
    Object execute(Continuation continuation);

    /** Hands the subject on to the next interceptor. */
    Object proceed(kj0 continuation);

    /** Replaces the subject and hands it on to the next interceptor. */
    Object proceedWith(Continuation continuation, Object subject);

    /** Resumes the given completion with this step's subject (what StepRunner dispatches to). */
    default void dispatch(Object completion) {
        ((Continuation) completion).resumeWith(subject());
    }
}
