// The owner whose suspending runSuspend body a ResumableCall frame re-enters.
package unnamed;

public interface SuspendOwner {

    Object runSuspend(Object a, Object b, Object c, Object d, Object e, Object continuation);
}
