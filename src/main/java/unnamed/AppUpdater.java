/*
 * Checks for, downloads, verifies and installs app updates. fetchLatestInfo reads a JSON
 * description of the latest release. downloadApk fetches the APK into a no-backup updates
 * directory and checks its size and SHA-256 against that description. installApk streams the file
 * into a PackageInstaller session whose result is broadcast to InstallResultReceiver. State is
 * kept in static fields shared by all callers, and app must be assigned before any method that
 * touches files, jobs or the installer.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Build;
import android.util.Log;

import com.zalsano.app.ZalsanoApplication;
import com.zalsano.app.plus.R;
import com.zalsano.app.update.InstallResultReceiver;
import com.zalsano.app.update.UpdateJobService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.time.DurationUnit;
import kotlinx.serialization.json.Json;

public final class AppUpdater {

    public static final AppUpdater INSTANCE = new AppUpdater();

    /**
     * Six-hour update period and ten-minute retry delay, kept as raw duration values.
     */
    public static final long updateInterval = TimeExtensionsKt.toDuration(6, DurationUnit.HOURS);
    public static final long retryInterval = TimeExtensionsKt.toDuration(10, DurationUnit.MINUTES);

    /**
     * Background scope for update work: the supervisor job keeps one failed child from cancelling
     * its siblings, and the attached handler receives uncaught failures.
     */
    public static final ScopeHandle scope = CoroutineScopes.create(
            ContextCombiner.combine(JobFactory.supervisorJob(), BackgroundDispatcher.INSTANCE)
                    .plus(new ExceptionHandler(ExceptionHandlerKey.INSTANCE, (byte) 0)));

    public static final UpdateLock lock = new UpdateLock();

    public static ZalsanoApplication app;

    public static int downloadAttempts;

    public static boolean installPending = false;
    public static boolean dialogShown = false;

    public static Intent pendingIntent;

    /**
     * Held weakly, so the referenced host can still be garbage collected.
     */
    public static WeakReference hostRef;

    /**
     * Marks dialogShown before the dialog appears. The positive button hands the activity to
     * OpenSettingsListener, and the negative button has no listener and only dismisses.
     */
    public static void showPermissionDialog(Activity activity) {
        dialogShown = true;
        new AlertDialog.Builder(activity)
            .setTitle(R.string.update_permission_title)
            .setMessage(R.string.update_permission_message)
            .setPositiveButton(R.string.update_permission_open, new OpenSettingsListener(activity))
            .setNegativeButton(R.string.update_permission_later, null)
            .show();
    }

    /**
     * Returns the first file whose name parses to a version code above 2693, or null if there is
     * none or the directory cannot be listed. For example, 2700.apk yields 2700 and is returned,
     * while download.part parses to 0 and is skipped.
     */
    public static File findDownloadedApk() {
        File[] files = getUpdatesDir().listFiles();
        if (files != null) {
            for (File file : files) {
                if (parseVersionCode(file) > 2693) {
                    return file;
                }
            }
        }
        return null;
    }

    public static File getUpdatesDir() {
        // The result of mkdirs is ignored: the same File is returned whether the directory already
        // existed, was created, or could not be made.
        File dir = new File(app.getNoBackupFilesDir(), "updates");
        dir.mkdirs();
        return dir;
    }

    /**
     * Strips a trailing .apk and parses the rest as a base-10 int. For example, 2701.apk gives
     * 2701, while a non-numeric name or an overflowing number gives 0.
     */
    public static int parseVersionCode(File file) {
        String fileName = file.getName();
        Integer fileVersionCode = StringNumberConversions.toIntOrNull(StringsKt.removeSuffix(fileName, ".apk"), 10);
        return fileVersionCode != null ? fileVersionCode : 0;
    }

    /**
     * Any RuntimeException from schedule is logged with the job id and swallowed, so a refused job
     * never reaches the caller. The int result of schedule is not checked.
     */
    public static void scheduleJob(JobInfo jobInfo) {
        try {
            app.getSystemService(JobScheduler.class).schedule(jobInfo);
        } catch (RuntimeException security) {
            Log.e("AppUpdater", "The job " + jobInfo.getId() + " of the updates was refused", security);
        }
    }

    /**
     * Builder targeting UpdateJobService under the given job id, requiring any network connection
     * before the job runs.
     */
    public static JobInfo.Builder buildJobInfo(int id) {
        return new JobInfo.Builder(id, new ComponentName(app, UpdateJobService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
    }

    /**
     * Returns the parsed UpdateInfo, or null when the status is not 200 or the body does not
     * decode as UpdateInfo. Network failures propagate as IOException.
     */
    public static UpdateInfo fetchLatestInfo() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(HostSettings.resolve("https://updates.example/app/android/latest.json")).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        // Asks intermediate caches not to serve a stale copy of the release description.
        conn.setRequestProperty("Cache-Control", "no-cache");

        try {
            int responseCode = conn.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                return null;
            }
            String jsonText;
            // Reads the whole UTF-8 body into memory in 8192-char chunks. read returns -1 at the
            // end of the stream, which ends the loop.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), Charsets.UTF_8), 8192)) {
                StringWriter writer = new StringWriter();
                char[] buffer = new char[8192];
                for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
                    writer.write(buffer, 0, read);
                }
                jsonText = writer.toString();
            }
            try {
                Json decoder = UpdateChecker.json;
                UpdateInfo info = decoder.decodeFromString(UpdateInfo.Companion.serializer(), jsonText);
                return info;
            } catch (IllegalArgumentException ignored) {}
        } finally {
            // Releases the connection on every path, including the early return and thrown
            // exceptions.
            conn.disconnect();
        }
        return null;
    }

    /**
     * Returns a verified APK named after its version code, or null when info is missing or
     * invalid, the response or its length is wrong, the size or hash mismatches, or the rename
     * fails.
     */
    public static File downloadApk(UpdateInfo info) throws IOException, NoSuchAlgorithmException {
        if (info == null || !UpdateChecker.isValid(info)) {
            return null;
        }

        File updatesDir = getUpdatesDir();
        File destination = new File(updatesDir, info.versionCode + ".apk");

        // If the destination already has the expected length it is returned as is. A missing file
        // has length 0 and so is downloaded.
        boolean needsDownload = destination.length() != info.octetSize;
        if (!needsDownload) {
            return destination;  // already downloaded
        }

        // Drop all previous downloads
        File[] dirContent = updatesDir.listFiles();
        // Deletes every file in the directory, including other versions and any leftover
        // download.part, before a fresh download.
        if (dirContent != null) {
            for (File file : dirContent) {
                file.delete();
            }
        }
        File partlyData = new File(updatesDir, "download.part");

        // Download the APK into a temporary file while hashing it
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        HttpURLConnection conn = (HttpURLConnection) new URL(HostSettings.resolve(info.url)).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(60000);
        try {
            // Rejects the response before anything is written if the status is not 200 or the
            // announced length differs from octetSize. A missing Content-Length gives -1 and is
            // rejected too.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK || conn.getContentLengthLong() != info.octetSize) {
                return null;
            }
            try (
                DigestInputStream input = new DigestInputStream(conn.getInputStream(), digest);
                FileOutputStream output = new FileOutputStream(partlyData)
            ) {
                // Bytes pass through the DigestInputStream, so the SHA-256 is computed during the
                // copy without a second read of the file.
                ByteStreamsKt.copyTo(input, output);
            }
        } finally {
            conn.disconnect();
        }

        // Validate the size and hash against latest.json and delete a mismatching file
        String fileHash = ArrayUtils.toHex(digest.digest(), "", new HexOptions((byte) 0), 30);
        // Compared with String.equals, so the expected hash must use the same letter case as the
        // produced hex. A mismatch deletes the partial file so it is never installed.
        if (partlyData.length() != info.octetSize || !fileHash.equals(info.sha256)) {
            Log.w("AppUpdater", "The APK of " + info.name + " does not match latest.json");
            partlyData.delete();
            return null;
        }

        // Move the complete download to its versioned name
        if (partlyData.renameTo(destination)) {
            return destination;
        } else {
            return null;
        }
    }

    /**
     * Writes the APK into a new full-install session for this package and commits it. The outcome
     * arrives later at InstallResultReceiver through the PendingIntent, not as a return value, and
     * an IOException is rethrown unchecked.
     */
    public static void installApk(File apkFile, boolean silent) {
        try {
            PackageInstaller installer = app.getPackageManager().getPackageInstaller();
            int sessionId;
            PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
            params.setAppPackageName(app.getPackageName());
            params.setSize(apkFile.length());
            // From Android 12 (S) on, silent asks that no user confirmation be required. Below S
            // the flag is not applied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                params.setRequireUserAction(
                    silent
                    ? PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED
                    : PackageInstaller.SessionParams.USER_ACTION_REQUIRED
                );
            }
            sessionId = installer.createSession(params);

            try (PackageInstaller.Session session = installer.openSession(sessionId)) {
                try (FileInputStream input = new FileInputStream(apkFile)) {
                    try (OutputStream output = session.openWrite("base.apk", 0, apkFile.length())) {
                        ByteStreamsKt.copyTo(input, output);
                        // Flushes the written bytes to storage before the session is closed and
                        // committed.
                        session.fsync(output);
                    }
                }
                int flags = PendingIntent.FLAG_UPDATE_CURRENT;
                // From S on, a PendingIntent must declare its mutability, and a mutable one lets
                // the installer add its status extras to the intent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) flags |= PendingIntent.FLAG_MUTABLE;
                final Intent intent = new Intent(app, InstallResultReceiver.class)  // explicit Intent for the result receiver
                    .setPackage(app.getPackageName());
                // The session id is the request code, so each session gets its own PendingIntent,
                // and FLAG_UPDATE_CURRENT only replaces one with the same id.
                session.commit(PendingIntent.getBroadcast(app, sessionId, intent, flags).getIntentSender());
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception is thrown
        // unchanged.
        throw (T) thrown;
    }
}
