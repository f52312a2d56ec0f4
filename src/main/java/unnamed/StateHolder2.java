package unnamed;

import java.util.List;

public final class StateHolder2 {
    public final LazyValue defaultSettings = m93.J(DefaultSettingsFactory.a);
    public final LazyValue itemsLazy;
    public final LazyValue sourceLazy;
    public final LazyValue fallbackLazy;
    public MessageHandler handler;

    public StateHolder2(SourceModel source, List mods) {
        this.itemsLazy = m93.J(mods);
        this.sourceLazy = m93.J(source);
        this.fallbackLazy = m93.J(Defaults.h);
    }
}
