// The state of a selection container: the current selection and the texts it selects (snapshot states),
// and the container it is bound to (one container per state).
package unnamed;

import androidx.compose.runtime.MutableState;

public final class SelectionState {
    public final MutableState selection = StateHolder.of(null);
    public final MutableState selectedTexts = StateHolder.of(kotlin.collections.CollectionsKt.emptyList());
    public SessionOwner container;
}
