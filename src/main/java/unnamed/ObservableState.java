// A read-only snapshot state (androidx.compose.runtime.State) under the name ObservableState.
package unnamed;

public interface ObservableState<T> extends androidx.compose.runtime.State<T> {
}
