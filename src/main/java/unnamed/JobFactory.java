package unnamed;

import kotlinx.coroutines.CompletableJob;

/** SupervisorJob() under another name; hands on to gd3.f. */
public final class JobFactory {

    public static CompletableJob supervisorJob() {
        return gd3.f();
    }
}
