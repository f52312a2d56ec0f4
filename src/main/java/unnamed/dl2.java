// R8-merged static holder: a is material3's ListItem with its overline left out (R8 dropped the always-default parameter).
package unnamed;

import androidx.compose.material3.ListItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class dl2 {

    private dl2() {
    }

    /**
     * ListItem(headline, modifier, supporting, leading, trailing, colors). The defaults mask counts ListItem's own
     * parameters (2 the overline, 6 colors, 7 and 8 the elevations); a null content or colors is the default.
     */
    public static void a(Function2 headline, Modifier modifier, Function2 supporting, Function2 leading, Function2 trailing,
            ListItemColors colors, Composer composer, int changed, int defaults) {
        Material3ListItems.show(headline, modifier != null ? modifier : Modifier.Companion, supporting, leading, trailing,
                (defaults & 64) != 0 ? null : colors, composer, 0);
    }
}
