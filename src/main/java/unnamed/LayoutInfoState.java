// The lazy list's layout info as a snapshot state (MultiActionTask case 14).
package unnamed;

public interface LayoutInfoState<T> extends androidx.compose.runtime.State<T> {
}
