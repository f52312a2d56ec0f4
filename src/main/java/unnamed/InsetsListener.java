// A view's insets listener that tells a ColorChangeCallback when the insets change (MultiActionTask case 19).
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final ColorChangeCallback callback;
    public final int selector;

    public InsetsListener(ColorChangeCallback callback, int selector) {
        this.callback = callback;
        this.selector = selector;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        callback.onColorsChanged();
        return view.onApplyWindowInsets(insets);
    }
}
