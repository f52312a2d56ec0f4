package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Merged lambda class; selector 2 is SystemBarStyle's detectDarkMode: whether the night mode is on.
 * Selectors 23 and 24 are SkillIcons' lazy initializers (Function0): an empty cache map each.
 */
@SuppressWarnings("rawtypes")
public final class c35 implements Function1, Function0 {

    private final byte selector;

    public c35(byte selector) {
        this.selector = selector;
    }

    @Override
    public Object invoke(Object resourcesArg) {
        Resources resources = (Resources) resourcesArg;
        int night = resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Selectors 23 and 24: SkillIcons' caches (nothing reads them yet). */
    @Override
    public Object invoke() {
        return new java.util.concurrent.ConcurrentHashMap<Object, Object>();
    }
}
