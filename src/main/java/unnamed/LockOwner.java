// The owner of a shared lock: its packed state word (AtomicState).
package unnamed;

public class LockOwner {
    public final AtomicState state = new AtomicState(0);
}
