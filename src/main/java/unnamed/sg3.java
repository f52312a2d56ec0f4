// A snapshot Long state (the real mutableLongStateOf) under the name R8 left: g reads it, the ticker sets it.
package unnamed;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.SnapshotLongStateKt;

public final class sg3 {

    private final MutableLongState state;

    public sg3(long value) {
        this.state = SnapshotLongStateKt.mutableLongStateOf(value);
    }

    /** The value, read through the snapshot system. */
    public long g() {
        return state.getLongValue();
    }

    /** The value (as g). */
    public long getLongValue() {
        return state.getLongValue();
    }

    /** Sets the value; readers recompose. */
    public void setLongValue(long value) {
        state.setLongValue(value);
    }
}
