// activity-compose's BackHandler in its compiled form (composer and change flags passed in), for f8.I.
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

final class BackHandlers {

    private BackHandlers() {
    }

    static void show(boolean enabled, Function0 onBack, Composer composer, int changed) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, 0);
    }
}
