package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.ui.Modifier;

/** Modifier.windowInsetsPadding(insets) for the Java files; apply pads by the navigation bars (INNER) or the keyboard (OUTER). */
public final class InsetsModifiers {

    private InsetsModifiers() {
    }

    public static ModifierChain padding(Modifier modifier, WindowInsets insets) {
        return ModifierChain.of(WindowInsetsPaddingKt.windowInsetsPadding(modifier, insets));
    }

    /** The insets apply pads by: the navigation bars (INNER) or the keyboard (OUTER). */
    public enum Side { INNER, OUTER }

    public static final Side INNER = Side.INNER;
    public static final Side OUTER = Side.OUTER;

    public static ModifierChain apply(Modifier modifier, Side side) {
        return ModifierChain.of(side == Side.INNER ? WindowInsetsPadding_androidKt.navigationBarsPadding(modifier)
                : WindowInsetsPadding_androidKt.imePadding(modifier));
    }
}
