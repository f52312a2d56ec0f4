// A derived snapshot state (derivedStateOf's State) under the name MultiActionTask casts to.
package unnamed;

public interface DerivedValue<T> extends androidx.compose.runtime.State<T> {
}
