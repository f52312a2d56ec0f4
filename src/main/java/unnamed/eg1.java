// The owner whose suspending body a SuspendingContinuation frame re-enters (R8 name eg1).
package unnamed;

public interface eg1 {

    Object a(Object value, Object continuation);
}
