// The owner whose suspending compose/execute bodies the continuation frames (ContinuationState, SuspendContinuation, SuspendContinuation2) re-enter.
package unnamed;

public interface ComposeMachine {

    Object compose(Object a, Object b, Object c, Object d, Object e, Object f, Object continuation);

    Object execute(Object a, Object b, Object c, Object d, Object continuation);

    Object execute(Object a, Object b, Object c, Object d, Object e, Object continuation);
}
