package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.ui.Modifier;

/** Modifier.windowInsetsPadding(insets) for the Java files. (Its apply with INNER and OUTER is not filled yet.) */
public final class InsetsModifiers {

    private InsetsModifiers() {
    }

    public static ModifierChain padding(Modifier modifier, WindowInsets insets) {
        return ModifierChain.of(WindowInsetsPaddingKt.windowInsetsPadding(modifier, insets));
    }
}
