package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function2;

/**
 * Observer that bridges lifecycle events with coroutines.
 * 
 * <p>This observer starts a coroutine when the start event is received,
 * and cancels the job when the stop event is received. When the destroy
 * event is received, it resumes the destroy handler.
 * 
 */
public final class LifecycleCoroutineObserver implements LifecycleEventObserver {
    /** The event that starts the coroutine. */
    public final Lifecycle.Event startEvent;
    
    /** Holder for the coroutine job. */
    public final MutableStateHolder jobRef;
    
    /** The scope for launching the coroutine. */
    public final CoroutineScope2 scope;
    
    /** The event that stops the coroutine. */
    public final Lifecycle.Event stopEvent;
    
    /** Resumed when the destroy event is received. */
    public final SuspendCell destroyHandler;
    
    /** Passed to the launched coroutine. */
    public final CollectMutex flow;
    
    /** The task run by the launched coroutine. */
    public final Function2 collector;

    /**
     * Creates a new lifecycle coroutine observer.
     * 
     * @param startEvent The event that starts the coroutine
     * @param jobRef The holder for the coroutine job
     * @param scope The scope for launching the coroutine
     * @param stopEvent The event that stops the coroutine
     * @param destroyHandler The handler for the destroy event
     * @param flow Passed to the launched coroutine
     * @param collector The task run by the launched coroutine
     */
    public LifecycleCoroutineObserver(
        final Lifecycle.Event startEvent, 
        final MutableStateHolder jobRef, 
        final CoroutineScope2 scope, 
        final Lifecycle.Event stopEvent, 
        final SuspendCell destroyHandler, 
        final CollectMutex flow, 
        final Function2 collector
    ) {
        this.startEvent = startEvent;
        this.jobRef = jobRef;
        this.scope = scope;
        this.stopEvent = stopEvent;
        this.destroyHandler = destroyHandler;
        this.flow = flow;
        this.collector = collector;
    }

    /**
     * Called when a lifecycle event occurs. Starts or stops the coroutine as needed.
     * 
     * @param source The lifecycle source
     * @param event The lifecycle event
     */
    @Override
    public final void onStateChanged(final LifecycleOwner source, final Lifecycle.Event event) {
        // Each start launches a new job and overwrites jobRef without cancelling the earlier one.
        // This branch returns early, so the destroy check is skipped for this event.
        if (event == startEvent) {
            final AuthFlowCoroutine2 coroutine = new AuthFlowCoroutine2(this.flow, this.collector, null, (byte) 12);
            this.jobRef.value = FlowUtils.launch(this.scope, null, null, coroutine, 3);
            return;
        }
        // Cancels only when a job is stored, and clears jobRef either way.
        if (event == stopEvent) {
            final CoroutineJob job = (CoroutineJob) this.jobRef.value;
            if (job != null) {
                job.cancel(null);
            }
            this.jobRef.value = null;
        }

        // Checked after the stop branch, so when stopEvent is ON_DESTROY the job is cancelled
        // before destroyHandler resumes.
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.destroyHandler.resume(UnitValue.INSTANCE);
        }
    }
}
