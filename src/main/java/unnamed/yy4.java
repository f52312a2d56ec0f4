// A read-only snapshot state (androidx.compose.runtime.State) under the name yy4.
package unnamed;

public interface yy4<T> extends androidx.compose.runtime.State<T> {
}
