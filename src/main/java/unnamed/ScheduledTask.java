// A task of the coroutine scheduler: when it was submitted and whether it may block.
package unnamed;

public abstract class ScheduledTask implements Runnable {

    public long submissionTime;
    public boolean blocking;

    public ScheduledTask(long submissionTime, boolean blocking) {
        this.submissionTime = submissionTime;
        this.blocking = blocking;
    }
}
