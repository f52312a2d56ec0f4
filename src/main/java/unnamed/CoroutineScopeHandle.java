// The drawer's coroutine scope (the one sign-out is launched in): a CoroutineScope2.
package unnamed;

public interface CoroutineScopeHandle extends CoroutineScope2 {
}
