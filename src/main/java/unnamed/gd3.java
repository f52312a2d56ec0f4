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
}
