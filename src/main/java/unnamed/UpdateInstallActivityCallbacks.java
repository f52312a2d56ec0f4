/*
 * Shared lifecycle listener that drives installation of a downloaded app update through static
 * state on AppUpdater. Start and stop adjust a counter; start cancels the job with id 392, and a
 * stop that brings the counter to zero schedules it again when an update file exists. Resume
 * records the current activity weakly, then either fires a pending intent or launches one install
 * coroutine. That launch needs install permission and, on API 31 and above, a stored version
 * match.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class UpdateInstallActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public static final UpdateInstallActivityCallbacks INSTANCE = new UpdateInstallActivityCallbacks();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activity.getClass();
        // The counter rises on each start and falls on each stop, so it returns to zero only when
        // every started activity has stopped.
        AppUpdater.downloadAttempts++;
        Context app = AppUpdater.app;
        if (app == null) {
            // AppUpdater.app must be set before any activity starts; if the helper returns, throw
            // null raises a NullPointerException.
            FlowUtils.throwUninitialized("app");
            throw null;
        }
        Object service = app.getSystemService(JobScheduler.class);
        JobScheduler scheduler = (JobScheduler) service;
        // Cancels the job that onActivityStopped schedules under the same id 392.
        scheduler.cancel(392);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activity.getClass();
        // The weak reference does not keep the activity reachable after it is gone.
        AppUpdater.hostRef = new WeakReference(activity);
        Intent intent = AppUpdater.pendingIntent;
        if (intent != null) {
            AppUpdater.pendingIntent = null;
            // A pending intent takes priority and is consumed once: it is cleared before
            // launching, and the install check waits for a later resume.
            activity.startActivity(intent);
            return;
        }
        File apk = AppUpdater.findDownloadedApk();
        if (apk == null) {
            return;
        }

        Context app = AppUpdater.app;
        if (app == null) {
            FlowUtils.throwUninitialized("app");
            throw null;
        }
        PackageManager pm = app.getPackageManager();
        boolean canInstall = pm.canRequestPackageInstalls();
        // Without permission to install packages, the dialog is shown only while dialogShown is
        // false, and nothing is installed on this resume.
        if (!canInstall) {
            boolean dialogShown = AppUpdater.dialogShown;
            if (dialogShown) {
                return;
            }
            AppUpdater.showPermissionDialog(activity);
            return;
        }

        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 31) {
            Context app2 = AppUpdater.app;
            if (app2 == null) {
                FlowUtils.throwUninitialized("app");
                throw null;
            }
            SharedPreferences prefs = app2.getSharedPreferences("app_update", 0);
            int savedCode = prefs.getInt("confirm_version", 0);
            int fileCode = AppUpdater.parseVersionCode(apk);
            // On API 31 and above the install proceeds only when confirm_version in the app_update
            // preferences equals the version code parsed from the file; a missing key reads as 0.
            if (savedCode != fileCode) {
                return;
            }
        }

        boolean pending = AppUpdater.installPending;
        if (pending) {
            return;
        }
        // The flag is set before the launch, so while it stays true a later resume cannot start a
        // second install coroutine.
        AppUpdater.installPending = true;
        FlowUtils.launch$default(AppUpdater.scope, null, null,
                new InstallCoroutine(apk, null, (byte)8), 3);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        activity.getClass();
        outState.getClass();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass();
        Reference ref = AppUpdater.hostRef;
        Activity held = ref != null ? (Activity) ref.get() : null;
        // The reference is cleared only while it still points to this activity, so one stored by
        // another activity's resume is kept.
        if (held == activity) {
            AppUpdater.hostRef = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        int remaining = AppUpdater.downloadAttempts;
        int decremented = remaining - 1;
        AppUpdater.downloadAttempts = decremented;
        // A nonzero count means some started activity has not yet stopped, so nothing is
        // scheduled.
        if (decremented != 0) {
            return;
        }
        File apk = AppUpdater.findDownloadedApk();
        if (apk == null) {
            return;
        }

        JobInfo.Builder builder = AppUpdater.buildJobInfo(392);
        long retryMs = TimeUtils.toMillis(AppUpdater.retryInterval);
        // The job may not run until retryInterval, converted to milliseconds, has passed.
        builder = builder.setMinimumLatency(retryMs);
        JobInfo jobInfo = builder.build();
        jobInfo.getClass();
        AppUpdater.scheduleJob(jobInfo);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activity.getClass();
    }
}
