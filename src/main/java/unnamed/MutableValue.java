// A snapshot state that can be set (androidx.compose.runtime.MutableState) under the name MutableValue.
package unnamed;

public interface MutableValue<T> extends androidx.compose.runtime.MutableState<T> {
}
