/*
 * Creates a form's three observable values: enabled and loading start false and error starts null.
 * A StateCallback built from this instance is passed to StateObservers.register before loading and
 * error are assigned.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class FormState {

    public final ViewState source;

    public final MutableState enabled;

    public final MutableState loading;

    public final MutableState error;

    public FormState(ViewState source) {
        this.source = source;
        boolean initialEnabled = false;
        this.enabled = StateValues.of(Boolean.valueOf(initialEnabled));
        StateObservers.register(new StateCallback(this, (byte) 7));
        this.loading = StateValues.of(Boolean.valueOf(initialEnabled));
        this.error = StateValues.of(null);
    }
}
