// A snapshot state that can be set (androidx.compose.runtime.MutableState) under the name MutableState.
package unnamed;

public interface MutableState<T> extends State<T>, androidx.compose.runtime.MutableState<T> {
}
