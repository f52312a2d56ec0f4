/*
 * Handles the installer's status broadcast. For a pending user action, it records the downloaded
 * APK's version under confirm_version, then either launches the confirmation intent on the live
 * host activity or parks it in AppUpdater.pendingIntent. Success or a user abort ends quietly, and
 * any other status is logged and clears every file in the updates directory.
 */
package com.zalsano.app.update;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInstaller;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.lang.ref.Reference;

import unnamed.AppUpdater;
import unnamed.l2;
import unnamed.q62;

/**
 * Receives the result of an update install session.
 */
public final class InstallResultReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing status is read as a plain failure, which takes the logging and clearing path.
        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS,
                PackageInstaller.STATUS_FAILURE);
        Activity activity = null;
        Object extra;
        // From API 34 the extra is read through l2.e; older releases read the untyped parcelable
        // and drop anything that is not an Intent.
        if (Build.VERSION.SDK_INT >= 34) {
            extra = l2.e(intent);
        } else {
            extra = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            if (!Intent.class.isInstance(extra)) {
                extra = null;
            }
        }
        Intent confirmIntent = (Intent) extra;
        String message = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE);
        if (status != PackageInstaller.STATUS_PENDING_USER_ACTION) {
            // For example, STATUS_FAILURE_STORAGE logs the status and message and empties the
            // updates directory, while an abort keeps the files.
            if (status != PackageInstaller.STATUS_SUCCESS && status != PackageInstaller.STATUS_FAILURE_ABORTED) {
                Log.w("AppUpdater", "The update was not installed: " + status + " " + message);
                File[] files = AppUpdater.getUpdatesDir().listFiles();
                if (files != null) {
                    for (File file : files) {
                        file.delete();
                    }
                }
            }
            return;
        }
        // The user has to confirm the install
        File file = AppUpdater.findDownloadedApk();
        if (file != null) {
            Context app = AppUpdater.app;
            if (app == null) {
                q62.U("app");
                throw null;
            }
            // confirm_version in the app_update preferences records which version code is awaiting
            // user confirmation.
            SharedPreferences preferences = app.getSharedPreferences("app_update", 0);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("confirm_version", AppUpdater.parseVersionCode(file));
            editor.apply();
        }
        // The host is held only through a Reference and may already be gone; in that case, or when
        // no confirm intent arrived, the intent is stored instead.
        Reference activityRef = AppUpdater.hostRef;
        if (activityRef != null) {
            activity = (Activity) activityRef.get();
        }
        if (activity != null && confirmIntent != null) {
            activity.startActivity(confirmIntent);
            return;
        }
        // This can store null when the broadcast carried no confirm intent, replacing any intent
        // stored earlier.
        AppUpdater.pendingIntent = confirmIntent;
    }

}
