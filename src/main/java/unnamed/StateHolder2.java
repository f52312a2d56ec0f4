/*
 * Wraps each starting value in a MutableState through m93.J: defaults from
 * DefaultSettingsFactory.a, the given source and items, and SourceDefaults.EMPTY as fallback.
 * handler starts null until assigned from outside.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.List;

public final class StateHolder2 {
    public final MutableState defaultSettings = m93.J(DefaultSettingsFactory.a);
    public final MutableState itemsLazy;
    public final MutableState sourceLazy;
    public final MutableState fallbackLazy;
    public MessageHandler handler;

    public StateHolder2(SourceModel source, List mods) {
        this.itemsLazy = m93.J(mods);
        this.sourceLazy = m93.J(source);
        this.fallbackLazy = m93.J(SourceDefaults.EMPTY);
    }
}
