/*
 * Process-wide setup that runs once when the application starts. onCreate configures and registers
 * an analytics client with an ingest URL, reporting options and a package filter for the app's own
 * package, and tags it with the flavor "plus". It then wires up the updater: it stores itself in
 * AppUpdater.app, registers lifecycle callbacks, deletes stale update files and schedules a
 * persisted periodic job. Last, it builds a provider chain, shares it and the app scope with
 * QuestionComposables, and assigns account, which MainActivity reads later.
 */
package com.zalsano.app;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppLogger;
import unnamed.AppUpdater;
import unnamed.ChainedProvider;
import unnamed.CoroutineStateMachine;
import unnamed.LokksmithProvider;
import unnamed.QuestionComposables;
import unnamed.UpdateInstallActivityCallbacks;
import unnamed.aq3;
import unnamed.bo3;
import unnamed.do3;
import unnamed.dp3;
import unnamed.gb0;
import unnamed.gd3;
import unnamed.hp2;
import unnamed.ic;
import unnamed.iq3;
import unnamed.na3;
import unnamed.o00;
import unnamed.oy;
import unnamed.ps3;
import unnamed.q62;
import unnamed.v06;
import unnamed.w71;
import unnamed.ws3;
import unnamed.zr0;

public final class ZalsanoApplication extends Application {

    /**
     * Coroutine scope owned by the application, later shared with QuestionComposables and passed
     * to q62.u.
     */
    public final oy scope = new oy(o00.k0(gd3.f(), hp2.a));
    /**
     * Assigned at the end of onCreate; MainActivity throws if it reads this field as null.
     */
    public zr0 account;

    @Override
    public final void onCreate() {
        bo3 analytics;
        super.onCreate();
        ws3 imageOptions = new ws3();
        imageOptions.h = ps3.ARGB_8888;
        do3 config = new do3("https://service.example/bot/ingest", new gb0((byte) 5));
        config.X = true;
        config.Y = true;
        config.Z = true;
        config.a0 = imageOptions;
        config.b0 = true;
        config.c0 = true;
        config.d0 = true;
        ic packageFilter = config.r;
        packageFilter.a = true;
        ((List) packageFilter.b).add("com.zalsano");
        // Z and Y were set to true above and are switched off here; the later assignment is the
        // one that holds.
        config.Z = false;
        config.Y = false;
        config.m = false;
        config.c = false;
        // Registration and the read of bo3.c0 happen under the v06.Y lock, so the identity check
        // below sees the state this block left.
        synchronized (v06.Y) {
            Context context = this.getApplicationContext();
            na3.O(context != null ? context : this, config);
            bo3.b0.u(config);
            analytics = bo3.c0;
            dp3 current = analytics.l;
            // na3.K runs only when analytics.l is this exact config instance, since == compares
            // references.
            if (current == config) {
                na3.K(analytics.y(), config);
            }
        }
        {
            if (analytics.d()) {
                String key = "flavor";
                // Keys in iq3.b are reserved: flavor is then not set, and a warning is logged
                // through the config's logger if one exists.
                if (!iq3.b.contains(key)) {
                    analytics.c().b(key, "plus");
                } else {
                    dp3 config2 = analytics.l;
                    aq3 logger = config2 == null ? null : config2.C;
                    if (logger != null) {
                        logger.d("Key: " + key + " is reserved for internal use.");
                    }
                }
            }
        }
        AppUpdater.app = this;
        registerActivityLifecycleCallbacks(UpdateInstallActivityCallbacks.INSTANCE);
        // Delete downloaded updates that are not newer than this build
        File[] files = AppUpdater.getUpdatesDir().listFiles();
        if (files != null) {
            ArrayList<File> staleFiles = new ArrayList<>();
            for (File file : files) {
                // Files whose parsed version code is 2693 or below are collected; for example,
                // 2693 is deleted and 2694 is kept.
                if (AppUpdater.parseVersionCode(file) <= 2693) {
                    staleFiles.add(file);
                }
            }
            // Deletion runs in a second pass after the scan, and the boolean result of delete is
            // ignored.
            for (File file : staleFiles) {
                file.delete();
            }
        }
        // Job 391 is scheduled only when no job with that id is pending, so a process restart does
        // not replace the existing job.
        if (getSystemService(JobScheduler.class).getPendingJob(391) == null) {
            JobInfo jobInfo = AppUpdater.buildJobInfo(391)
                    .setPeriodic(w71.e(AppUpdater.updateInterval))
                    .setPersisted(true)
                    .build();
            AppUpdater.scheduleJob(jobInfo);
        }
        {
            AppLogger logger = new AppLogger();
            ChainedProvider provider =
                    new ChainedProvider(
                            new LokksmithProvider(this),
                            logger);
            LokksmithProvider defaults = new LokksmithProvider();
            // defaults delegates to a chain made of a context-backed provider followed by the
            // logger.
            defaults.delegate = provider;
            oy scope = this.scope;
            QuestionComposables.defaults = defaults;
            QuestionComposables.scope = scope;
            this.account = q62.u(scope, null, new CoroutineStateMachine(defaults, this, null, (byte) 10), 3);
        }
    }

}
