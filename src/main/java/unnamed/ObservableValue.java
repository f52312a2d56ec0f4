// A snapshot state that can be set (androidx.compose.runtime.MutableState) under the name ObservableValue.
package unnamed;

public interface ObservableValue<T> extends androidx.compose.runtime.MutableState<T> {
}
