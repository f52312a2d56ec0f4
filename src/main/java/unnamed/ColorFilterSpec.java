// ui-graphics' ColorFilter under the name the app's painter modifier declares it by.
package unnamed;

import androidx.compose.ui.graphics.ColorFilter;

public class ColorFilterSpec extends ColorFilter {
    public ColorFilterSpec(android.graphics.ColorFilter nativeColorFilter) {
        super(nativeColorFilter);
    }
}
