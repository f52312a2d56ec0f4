// kotlinx.coroutines.Job's context key under a static holder's name.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public final class JobKeys {

    /** Job.Key: the key of a context's Job. */
    public static final CoroutineContext.Key<Job> KEY = Job.Key;
}
