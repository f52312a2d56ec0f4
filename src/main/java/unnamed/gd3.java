package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/** R8-merged static holder: gd3.f() is SupervisorJob() with no parent. */
public final class gd3 {

    public static CompletableJob f() {
        return SupervisorKt.SupervisorJob(null);
    }

    /** updateChangedFlags(flags): the changed bits a restarted composable passes on. */
    public static int d0(int flags) {
        return LoadPredicates.updateChangedFlags(flags);
    }

    /** Spacer(modifier): an empty box of the modifier's size. */
    public static void e(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, 0);
    }
}
