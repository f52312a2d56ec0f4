package unnamed;

import androidx.compose.ui.text.style.ResolvedTextDirection;

/** R8-merged static holder; its member used here: a, the default text direction (Ltr). */
public final class ColorsHolder {
    private ColorsHolder() {
    }

    public static final ResolvedTextDirection a = ResolvedTextDirection.Ltr;
}
