// CoroutineScope2 (kotlinx.coroutines.CoroutineScope) under a shrunk name.
package unnamed;

public interface wk0 extends CoroutineScope2 {
}
