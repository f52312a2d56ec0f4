// A snapshot state that can be set (androidx.compose.runtime.MutableState) under the name f13.
package unnamed;

public interface f13<T> extends yy4<T>, androidx.compose.runtime.MutableState<T> {
}
