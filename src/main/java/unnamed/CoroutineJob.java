// kotlinx.coroutines.Job under another name.
package unnamed;

import kotlinx.coroutines.Job;

public interface CoroutineJob extends Job {
}
