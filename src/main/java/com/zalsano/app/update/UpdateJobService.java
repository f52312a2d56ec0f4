/*
 * Runs the update job: onStartJob launches an UpdateJobRunner coroutine in AppUpdater.scope and
 * keeps its handle, and onStopJob cancels that coroutine.
 */
package com.zalsano.app.update;

import android.app.job.JobParameters;
import android.app.job.JobService;

import kotlinx.coroutines.Job;

import unnamed.AppUpdater;
import unnamed.MultiStateCoroutine;
import unnamed.UpdateJobRunner;
import unnamed.q62;

/**
 * A {@link JobService} that runs the update work in the updater's scope while the job is executed.
 */
public final class UpdateJobService extends JobService {

    /**
     * Handle to the coroutine started by the last onStartJob, or null before any start.
     */
    public Job updateJob;

    @Override
    public final boolean onStartJob(JobParameters params) {
        UpdateJobRunner runner = new UpdateJobRunner(this, params, (byte) 11);
        this.updateJob = q62.L(
                AppUpdater.scope,
                null,
                null, new MultiStateCoroutine(runner, null, (byte) 1),
                3);
        // Returning true tells the scheduler the work continues asynchronously, so the job stays
        // active until jobFinished is called.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        Job job = this.updateJob;
        if (job != null) {
            job.cancel(null);
        }
        // Returning true asks the scheduler to reschedule the job after it has been stopped.
        return true;
    }

    public static final int NONE = 0;
}
