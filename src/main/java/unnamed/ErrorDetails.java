// The coroutine (a kotlinx Job) whose timeout a CopyableCancellationException reports.
package unnamed;

import kotlinx.coroutines.Job;

public interface ErrorDetails extends Job {
}
