// A read-only snapshot state (androidx.compose.runtime.State) under the name ReadableState.
package unnamed;

public interface ReadableState<T> extends androidx.compose.runtime.State<T> {
}
