// The entry that a SuspendedCall frame keeps across a suspension.
package unnamed;

public interface CallEntry {
}
