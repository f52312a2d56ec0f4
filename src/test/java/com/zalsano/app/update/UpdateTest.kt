/*
 * Exercises the update path: UpdateJobService checks the build published in Stubs.updates,
 * downloads and verifies the APK into AppUpdater's updates directory, and opens a PackageInstaller
 * session. InstallResultReceiver then reacts to the installer's status, and an activity's setup
 * either resumes a confirmed install or asks for the install permission. The tests share
 * AppUpdater's static fields and the app_update preferences, so several reset those fields before
 * acting.
 */
package com.zalsano.app.update

import android.app.Activity
import android.app.job.JobScheduler
import android.content.Intent
import android.content.pm.PackageInstaller
import com.zalsano.app.ZalsanoApplication
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.Stubs
import unnamed.AppUpdater
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    /**
     * Read anew on each use, so it is the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ZalsanoApplication
    /**
     * A fixed 20,000-byte body whose bytes repeat 0 to 96, so its size and hash are known to the
     * check.
     */
    private val newer = ByteArray(20_000) { (it % 97).toByte() }

    @Before
    fun setUp() {
        // Before each test, starts Stubs and allows install requests, which the install path
        // checks (see the permission test below).
        Stubs.start()
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
    }

    /**
     * Runs one pass of the update job to its end, failing if it takes more than 20 s.
     */
    private fun runJob() {
        val service = Robolectric.buildService(UpdateJobService::class.java).create().get()
        service.onStartJob(null)
        // The check hands its outcome to the main thread, so the main looper runs while it works.
        val end = System.currentTimeMillis() + 20_000
        // Advances the main looper in 10 ms steps and sleeps 5 ms of real time, so the background
        // work and its hand-off to the main thread both move forward.
        while (!service.updateJob.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        assertTrue("the job ended", service.updateJob.isCompleted)
    }

    /**
     * Every install session the package installer holds at present.
     */
    private fun sessions() = app.packageManager.packageInstaller.allSessions

    @Test
    fun theJobScheduledAtStartDownloadsVerifiesAndInstallsANewerBuild() {
        val scheduler = app.getSystemService(JobScheduler::class.java)!!
        // The app schedules the job at start under id 391; it must repeat periodically and be
        // persisted across reboots.
        val job = scheduler.getPendingJob(391)
        assertNotNull(job)
        assertTrue(job!!.isPeriodic && job.isPersisted)

        // Code 2700 counts as newer than the installed build here, while the 2693 in a later test
        // does not.
        Stubs.updates.publish("2.7", 2700, newer)
        val downloads = Stubs.updates.apkDownloads
        // The callback runs on the main looper and records each created session id.
        val created = mutableListOf<Int>()
        app.packageManager.packageInstaller.registerSessionCallback(object : PackageInstaller.SessionCallback() {
            override fun onCreated(sessionId: Int) { created += sessionId }
            override fun onBadgingChanged(sessionId: Int) {}
            override fun onActiveChanged(sessionId: Int, active: Boolean) {}
            override fun onProgressChanged(sessionId: Int, progress: Float) {}
            override fun onFinished(sessionId: Int, success: Boolean) {}
        }, android.os.Handler(Looper.getMainLooper()))
        runJob()
        // The APK was fetched once and, verified, went into an install session (Robolectric then
        // answers the session itself, and the receiver handles that answer).
        shadowOf(Looper.getMainLooper()).idle()
        // Compared with the count before the job, so exactly one download happened.
        assertEquals(downloads + 1, Stubs.updates.apkDownloads)
        assertEquals(1, created.size)
    }

    @Test
    fun aWrongSizeOrHashIsRefusedAndTheFileRemoved() {
        Stubs.updates.publish("2.7", 2700, newer)
        // Changes byte 5 and keeps the size, so only the hash differs.
        Stubs.updates.replaceApk(newer.copyOf().also { it[5] = 1 })
        runJob()
        // The refused file is deleted rather than kept.
        assertEquals(0, AppUpdater.getUpdatesDir().listFiles()!!.size)

        // One byte short, so the size differs.
        Stubs.updates.replaceApk(newer.copyOf(newer.size - 1))
        runJob()
        assertEquals(0, AppUpdater.getUpdatesDir().listFiles()!!.size)
        // Neither bad APK opened an install session.
        assertTrue(sessions().isEmpty())
    }

    @Test
    fun anOlderOrEqualBuildIsLeftAloneAndStaleFilesAreDeletedAtStart() {
        // Code 2693 is not newer, so nothing is downloaded.
        Stubs.updates.publish("2.6", 2693, newer)
        runJob()
        assertEquals(0, AppUpdater.getUpdatesDir().listFiles()!!.size)
        assertTrue(sessions().isEmpty())

        File(AppUpdater.getUpdatesDir(), "2600.apk").writeText("old")
        File(AppUpdater.getUpdatesDir(), "2700.apk").writeText("new")
        // Running onCreate again deletes 2600.apk and keeps 2700.apk, the code treated as newer
        // here.
        app.onCreate()
        assertEquals(listOf("2700.apk"), AppUpdater.getUpdatesDir().list()!!.toList())
    }

    /**
     * Builds the installer's status broadcast and delivers it straight to the receiver, with no
     * system round trip.
     */
    private fun result(status: Int, confirm: Intent? = null) {
        val intent = Intent().putExtra(PackageInstaller.EXTRA_STATUS, status)
        if (confirm != null) intent.putExtra(Intent.EXTRA_INTENT, confirm)
        InstallResultReceiver().onReceive(app, intent)
    }

    @Test
    fun installResultKeepsFilesOnSuccessOrAbortAndDeletesThemOnFailure() {
        val apk = File(AppUpdater.getUpdatesDir(), "2700.apk").apply { writeText("apk") }
        result(PackageInstaller.STATUS_SUCCESS)
        // An abort keeps the file, just as success does.
        result(PackageInstaller.STATUS_FAILURE_ABORTED)
        assertTrue(apk.exists())
        // A failure deletes the file.
        result(PackageInstaller.STATUS_FAILURE_INVALID)
        assertFalse(apk.exists())
    }

    @Test
    fun pendingUserActionStartsTheConfirmationOrKeepsIt() {
        File(AppUpdater.getUpdatesDir(), "2700.apk").writeText("apk")
        val confirm = Intent("android.content.pm.action.CONFIRM_INSTALL")
        // With no host activity, the receiver keeps the confirm intent and records 2700, matching
        // the file in the directory.
        AppUpdater.hostRef = null
        result(PackageInstaller.STATUS_PENDING_USER_ACTION, confirm)
        assertEquals(confirm.action, AppUpdater.pendingIntent?.action)
        assertEquals(2700, app.getSharedPreferences("app_update", 0).getInt("confirm_version", 0))

        // Cleared so that the second case can show nothing is kept.
        AppUpdater.pendingIntent = null
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With a live host, the receiver starts the confirm intent from it and keeps none.
        AppUpdater.hostRef = java.lang.ref.WeakReference(activity)
        result(PackageInstaller.STATUS_PENDING_USER_ACTION, confirm)
        assertNull(AppUpdater.pendingIntent)
        assertEquals(confirm.action, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun aResumedActivityInstallsTheConfirmedApkOrAsksForThePermissionOnce() {
        File(AppUpdater.getUpdatesDir(), "2700.apk").writeBytes(newer)
        // Marks 2700 as the version the user confirmed.
        app.getSharedPreferences("app_update", 0).edit().putInt("confirm_version", 2700).commit()
        // Without the permission, resuming an activity shows the dialog and opens no session.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
        // Reset so that the check below proves this setup set the flag.
        AppUpdater.dialogShown = false
        Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(AppUpdater.dialogShown)
        assertTrue(sessions().isEmpty())

        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // Reset so that this setup may start an install.
        AppUpdater.installPending = false
        Robolectric.buildActivity(Activity::class.java).setup()
        // The session opens later than setup returns, so this waits up to 50 × 100 ms.
        repeat(50) { if (sessions().isEmpty()) Thread.sleep(100) }
        assertEquals(1, sessions().size)
    }
}
