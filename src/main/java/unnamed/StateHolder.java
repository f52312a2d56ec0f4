// A snapshot state that can be set (androidx.compose.runtime.MutableState), with every alias the app gives it.
package unnamed;

import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The real MutableState under the names the callers use (f13, MutableValue, ObservableValue,
 * MutableState; read-only: yy4, StateHolder3, ReadableState, ObservableState, State), so a state
 * flows from one name to another. The states the app makes are {@link Value}s, which are real
 * snapshot states (mutableStateOf's SnapshotMutableStateImpl) that implement all of these names.
 */
public interface StateHolder<T> extends f13<T>, MutableValue<T>, ObservableValue<T>, MutableState<T>,
        StateHolder3<T>, ReadableState<T>, ObservableState<T> {

    /** mutableStateOf(value): structural equality decides whether a write is a change. */
    static <T> Value<T> of(T value) {
        return new Value<>(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** The real snapshot state (SnapshotMutableStateImpl) as a StateHolder. */
    final class Value<T> extends SnapshotMutableStateImpl<T> implements StateHolder<T> {

        public Value(T value, SnapshotMutationPolicy<T> policy) {
            super(value, policy);
        }
    }
}
