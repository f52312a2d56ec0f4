// A read-only snapshot state (androidx.compose.runtime.State) under the name StateHolder3.
package unnamed;

public interface StateHolder3<T> extends androidx.compose.runtime.State<T> {
}
