// The owner whose suspending execute body a SuspendedCall frame re-enters.
package unnamed;

public interface CallOwner {

    Object execute(Object continuation);
}
