package unnamed

import android.app.job.JobParameters
import com.zalsano.app.update.UpdateJobService

/** Merged lambda class; selector 11 tells JobScheduler that the update job is done and needs no retry. */
class UpdateJobRunner(
    private val service: UpdateJobService,
    private val params: JobParameters?,
    private val selector: Byte,
) : () -> Unit {
    override fun invoke() {
        service.jobFinished(params, false)
    }
}
