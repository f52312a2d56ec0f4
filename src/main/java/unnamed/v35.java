/*
 * Builds one SystemBarStyle.auto from two scrim colours and a dark-mode test at construction, and
 * keeps it in the public field style.
 */
package unnamed;

import android.content.res.Resources;

import androidx.activity.SystemBarStyle;

import kotlin.jvm.functions.Function1;

/** androidx.activity.SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode); the real class is final. */
public final class v35 {

    public final SystemBarStyle style;

    public v35(int lightScrim, int darkScrim, Function1<Resources, Boolean> detectDarkMode) {
        this.style = SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode);
    }
}
