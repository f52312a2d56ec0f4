// What binding a SelectionState to its container returns (a DisposableEffect's result): when the container
// leaves the composition, the state is no longer bound to it.
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class SelectionHandle implements DisposableEffectResult {
    public final SelectionState state;
    public final SessionOwner container;
    public final byte kind;

    public SelectionHandle(SelectionState state, SessionOwner container, byte kind) {
        this.state = state;
        this.container = container;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        if (this.state.container == this.container) {
            this.state.container = null;
        }
    }
}
