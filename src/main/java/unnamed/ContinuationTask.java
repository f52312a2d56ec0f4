/*
 * Runs one dispatched resumption of a coroutine. run takes the pending state from the subclass,
 * splits it into a failure or a success, and resumes the delegate's inner continuation with it
 * inside that continuation's thread context. Subclasses supply getDelegate and takeState, and may
 * reshape results through getSuccessfulResult, getExceptionalResult and onCancelled. Errors thrown
 * while resuming go to the context's exception handler instead of escaping run.
 */
package unnamed;

import kotlinx.coroutines.CompletedExceptionally;
import kotlin.ResultKt;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlin.Result.Failure;

public abstract class ContinuationTask extends ScheduledTask {
    /**
     * Only modes 1 and 2 make run check the context's Job for cancellation before a successful
     * resume.
     */
    public int resumeMode;

    public ContinuationTask(int resumeMode) {
        super(0L, false);
        this.resumeMode = resumeMode;
    }

    public void onCancelled(CancellationException cancellationException) {
    }

    /**
     * Returns the cause when the state is a CompletedExceptionally, and null otherwise, so null
     * marks a successful state.
     */
    public Throwable getExceptionalResult(Object obj) {
        CompletedExceptionally exceptionalResult = obj instanceof CompletedExceptionally ? (CompletedExceptionally) obj : null;
        if (exceptionalResult != null) {
            return exceptionalResult.cause;
        }
        return null;
    }

    public Object getSuccessfulResult(Object obj) {
        return obj;
    }

    public final void handleFatalException(Throwable th) {
        // Wraps the throwable so the report names this task, then hands it to the delegate
        // context's exception handler.
        FatalCoroutineException fatalCoroutineException = new FatalCoroutineException("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", th);
        ExceptionHandling.handleException(getDelegate().getContext(), fatalCoroutineException);
    }

    public abstract Continuation getDelegate();

    public abstract Object takeState();

    @Override
    public final void run() {
        try {
            if (false) {
                throw (DispatchException) null;
            }
            Continuation delegate = getDelegate();
            // The delegate must be a DispatchedContinuation; a failed cast lands in the Throwable
            // catch below.
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) delegate;
            Continuation continuation = dispatchedContinuation.continuation;
            Object countOrElement = dispatchedContinuation.countOrElement;
            CoroutineContext context = continuation.getContext();
            Object oldValue = Coroutines.updateThreadContext(context, countOrElement);
            Object noThreadElements = Coroutines.NO_THREAD_ELEMENTS;
            Job job = null;
            UndispatchedCompletion undispatchedCompletion;
            if (oldValue != noThreadElements) {
                undispatchedCompletion = Undispatched.updateUndispatchedCompletion(continuation, context, oldValue);
            } else {
                undispatchedCompletion = null;
            }
            try {
                CoroutineContext currentContext = continuation.getContext();
                Object state = takeState();
                Throwable exception = getExceptionalResult(state);
                // A failing state skips the Job lookup, so its own exception is delivered even if
                // the job was cancelled.
                if (exception == null) {
                    int mode = this.resumeMode;
                    if (mode == 1 || mode == 2) {
                        job = (Job) currentContext.get(StateSet.JOB_KEY);
                    }
                }
                // An inactive job overrides a successful state. The task is told of the
                // cancellation first, then the continuation fails with that same exception.
                if (job != null && !job.isActive()) {
                    CancellationException cancellationException = job.getCancellationException();
                    onCancelled(cancellationException);
                    continuation.resumeWith(ResultKt.createFailure(cancellationException));
                } else if (exception != null) {
                    continuation.resumeWith(new Failure(exception));
                } else {
                    continuation.resumeWith(getSuccessfulResult(state));
                }
            } finally {
                // The old context is restored when there is no undispatched completion, or when
                // its clearThreadContext returns true.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    Coroutines.restoreThreadContext(context, oldValue);
                }
            }
        } catch (DispatchException e) {
            // A DispatchException carries the real error in wrapped, and that error is reported
            // instead of the wrapper.
            ExceptionHandling.handleException(getDelegate().getContext(), e.wrapped);
        } catch (Throwable th) {
            handleFatalException(th);
        }
    }
}
