package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

/** Merged lambda class; selector 2 is SystemBarStyle's detectDarkMode: whether the night mode is on. */
public final class c35 implements Function1<Resources, Boolean> {

    private final byte selector;

    public c35(byte selector) {
        this.selector = selector;
    }

    @Override
    public Boolean invoke(Resources resources) {
        int night = resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }
}
