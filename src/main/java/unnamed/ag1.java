// The value that a SuspendingContinuation frame keeps across a suspension (R8 name ag1).
package unnamed;

public interface ag1 {
}
