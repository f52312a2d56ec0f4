// The restart body of ComposeLocals.ProvideLocals (an empty Box): recomposes it with the same modifier.
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateScopeBlock implements Function2 {
    public final Modifier modifier;
    public final int changed;

    public UpdateScopeBlock(Modifier modifier, int changed) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ComposeLocals.ProvideLocals(this.modifier, (Composer) composer, LoadPredicates.updateFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
