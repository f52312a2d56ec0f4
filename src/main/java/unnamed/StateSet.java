// R8-merged static holder; its members used here are kotlinx.coroutines.Job's context key.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public final class StateSet {

    /** Job.Key. */
    public static final CoroutineContext.Key<Job> JOB_KEY = Job.Key;

    /** Job.Key. */
    public static final CoroutineContext.Key<Job> jobKey = Job.Key;

    /** Compose's word selection adjustment (the boundary EdgeResolver snaps to by default). */
    public static final androidx.compose.foundation.text.selection.SelectionAdjustment GLOBAL =
            androidx.compose.foundation.text.selection.SelectionAdjustment.Companion.getWord();
}
