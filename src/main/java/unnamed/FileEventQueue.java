/*
 * Keeps events as one file each in a cache directory and sends them in batches. add hands each
 * event to the executor as an AddEventTask. persistEvent writes an event's file, appends it to
 * fileQueue, trims the queue by count and by bytes, and may start a flush. flushNextBatch reads
 * queued files back, groups compatible events into requests, deletes sent files and records files
 * to resend in pendingFiles. handleFlushResult and updateBackoff keep failureCount and
 * pausedUntil, which canFlush checks; fileQueue, pendingFiles, fileSizes and totalBytes are
 * changed under queueLock, and start installs a periodic flush timer and a connectivity listener.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FileEventQueue implements EventQueue {
    public final QueueContext context;
    public final QueueSettings settings;
    public final ExecutorService executor;
    /**
     * Queued files in order, oldest first: new files are appended with addLast, and the limits
     * remove from the front with removeFirst.
     */
    public final si fileQueue = new si();
    public final Object queueLock = new Object();
    /**
     * Files that flushNextBatch sends again on its next call; it reads this list and resets it to
     * s91.h in one step, so each list is used once.
     */
    public List pendingFiles = s91.h;
    /**
     * True when either byte limit is configured; otherwise trackFileSize returns early, so
     * fileSizes stays empty and totalBytes stays at zero.
     */
    public final boolean trackSizes;
    public final HashMap fileSizes = new HashMap();
    public final Object sizeLock = new Object();
    public final Object timerLock = new Object();
    public final FileLimits limits;
    public volatile BackoffPolicy backoffPolicy;
    /**
     * Allows one flush at a time: starters claim it with getAndSet(true), and it is cleared in
     * handleFlushResult's finally or when the network is down.
     */
    public final AtomicBoolean flushing = new AtomicBoolean(false);
    public volatile boolean loaded;
    public boolean dirCreated;
    public Integer retryDelaySeconds;
    /**
     * Number of flushes in a row that ended in backoff, capped at 30; it sets the exponent in
     * updateBackoff.
     */
    public int failureCount;
    /**
     * Time before which canFlush refuses to flush; null means not paused.
     */
    public Date pausedUntil;
    public long totalBytes;
    public volatile Timer flushTimer;
    public volatile FlushTimerTask flushTask;
    private ConnectivityCallback connectivityCallback;

    public FileEventQueue(QueueContext context, QueueSettings settings, ExecutorService executor) {
        this.context = context;
        this.settings = settings;
        this.executor = executor;
        this.trackSizes = settings.maxBatchBytes != null || settings.maxQueueBytes != null;
        new si();
        // Both limits are clamped to at least 1, so a configured 0 or a negative value becomes 1.
        int n = ((Number) settings.maxBatchSize.k(context)).intValue();
        if (n < 1) n = 1;
        int n2 = ((Number) settings.flushThreshold.k(context)).intValue();
        if (n2 < 1) n2 = 1;
        FileLimits limits = new FileLimits();
        limits.batchSize = n;
        limits.flushThreshold = n2;
        this.limits = limits;
        this.backoffPolicy = new BackoffPolicy((byte) 9);
    }

    @Override
    public final void add(Object event) {
        // The event decides whether the caller waits for it to be stored or returns at once.
        boolean blocking = (Boolean) settings.isBlocking.k(event);
        if (blocking) {
            AddEventTask task = new AddEventTask(this, event, (byte) 0);
            try {
                // waits until the event is stored; failures are ignored
                executor.submit(task).get();
            } catch (Throwable th) {
            }
            return;
        } else {
            // Non-blocking path: the task is submitted and the caller does not wait for it.
            FileUtils.submit(executor, new AddEventTask(this, event, (byte) 1));
        }
    }

    @Override
    public final void flush() {
        // getAndSet returns the old value, so a true result means another flush already holds the
        // flag and this call queues nothing.
        if (flushing.getAndSet(true)) {
            context.logger.d("Queue is flushing.");
            return;
        }
        // The flag stays set until something calls flushing.set(false), as handleFlushResult does
        // in its finally block.
        FileUtils.submit(executor, new FlushRunnable(this, (byte) 0));
    }

    /**
     * A true result from callback.b(), or any exception, counts toward backoff: failureCount grows
     * and a pause is set. A false result resets failureCount and clears pausedUntil. Example:
     * after three true results in a row, failureCount is 3 and updateBackoff pauses for about 4
     * seconds.
     */
    public final void handleFlushResult(un1 callback) {
        boolean success = false;
        Integer retryAfterSeconds = null;
        try {
            success = (Boolean) callback.b();
            if (success) {
                // Capped increment: 29 becomes 30, and 30 stays 30.
                failureCount = (failureCount + 1 > 30) ? 30 : failureCount + 1;
                retryAfterSeconds = retryDelaySeconds;
            } else {
                failureCount = 0;
                pausedUntil = null;
            }
        } catch (Throwable e) {
            context.logger.d("Flushing failed: " + e + ".");
            failureCount = (failureCount + 1 > 30) ? 30 : failureCount + 1;
            // An exception is treated like a true result, so updateBackoff still sets a pause; a
            // FlushException can also carry a server retry delay.
            success = true;
            retryAfterSeconds = e instanceof FlushException ? ((FlushException) e).retryAfterSeconds : null;
        } finally {
            // The delay recorded by flushNextBatch is used for one result only; it is cleared
            // before the next flush.
            retryDelaySeconds = null;
            updateBackoff(success, retryAfterSeconds);
            flushing.set(false);
        }
    }

    /**
     * Returns false only while pausedUntil lies after the clock's current time; once that time has
     * passed, the stale value is ignored.
     */
    public final boolean canFlush() {
        Date paused = pausedUntil;
        if (paused == null)
            return true;
        if (paused.after(context.clock.now())) {
            context.logger.d("Queue is paused until " + pausedUntil);
            return false;
        } else {
            return true;
        }
    }

    /**
     * True when the queue holds at least maxBatchCount files or, with a batch byte limit, when
     * totalBytes has reached it. Example: limit 10 files and 10000 bytes, with 4 files of 12000
     * bytes in total, returns true.
     */
    public final boolean shouldFlush(int maxBatchCount) {
        if (fileQueue.j >= maxBatchCount) return true;
        Long maxBytes = settings.maxBatchBytes;
        if (maxBytes != null) {
            long maxBatchBytes = maxBytes.longValue();
            long tb;
            synchronized (queueLock) {
                tb = totalBytes;
            }
            if (tb >= maxBatchBytes) return true;
        }
        return false;
    }

    public final boolean flushNextBatch() {
        List batch;
        synchronized (queueLock) {
            batch = pendingFiles;
            pendingFiles = s91.h;
            // files kept for retry are sent again while they are still queued
            if (batch.isEmpty() || !fileQueue.containsAll(batch)) {
                // Greedy selection: takes files from the head until batchSize is reached or the
                // next file would push the total over maxBatchBytes. The first file is always
                // taken, even if it alone is larger. Example: limit 1000 with files of 600, 300
                // and 200 bytes takes the first two (900) and stops, since 1100 > 1000.
                Long maxBytes = settings.maxBatchBytes;
                if (maxBytes != null) {
                    long tb = maxBytes.longValue();
                    ArrayList selected = new ArrayList<>();
                    batch = selected;
                    Iterator iterator = fileQueue.iterator();
                    long total = 0L;
                    while (iterator.hasNext()) {
                        File file = (File) iterator.next();
                        if (selected.size() >= limits.batchSize) break;
                        long length = file.length();
                        if (!selected.isEmpty() && total + length > tb) break;
                        selected.add(file);
                        total += length;
                    }
                } else {
                    batch = b80.b1(fileQueue, limits.batchSize);
                }
            }
        }
        ArrayList events = new ArrayList<>();
        // Each file is decoded with settings.reader; a null result or any failure to open, read or
        // close it removes the file from the queue and deletes it, so one corrupt file does not
        // block the batch.
        for (File file : (List<File>) batch) {
            try {
                FileInputStream input = new FileInputStream(file);
                try {
                    Object event = settings.reader.k(input);
                    if (event != null) {
                        events.add(new xf3(file, event));
                    } else {
                        discardCorruptFile(file, null);
                    }
                } catch (Throwable e) {
                    f10.o(input, e);
                    throw e;
                }
                input.close();
            } catch (Throwable throwable) {
                discardCorruptFile(file, throwable);
            }
        }
        int k;
        // Each group starts at event i and grows while canBatchTogether accepts event i with event
        // k. It compares each event with the group's first event, not with its neighbour. Without
        // canBatchTogether, all events form one group. Example: types A, A, B, A give groups [A,
        // A], [B], [A].
        for (int i = 0; i < events.size(); i = k) {
            // consecutive events that may be sent together form one request
            for (k = i + 1; k < events.size(); k++) {
                jo1 samePipeline = settings.canBatchTogether;
                if (samePipeline != null
                        && !(Boolean) samePipeline.i(((xf3) events.get(i)).i, ((xf3) events.get(k)).i)) {
                    break;
                }
            }

            List pairs = events.subList(i, k);
            List<File> files = new ArrayList<>(c80.w0(pairs, 10));
            for (xf3 pair : (List<xf3>) pairs) {
                files.add((File) pair.h);
            }
            List<Object> values = new ArrayList<>(c80.w0(pairs, 10));
            for (xf3 pair : (List<xf3>) pairs) {
                values.add(pair.i);
            }
            // Files of this group to keep for retry; they are excluded from deletion in the
            // finally block.
            List keptFiles = s91.h;
            // when set, the sent files that are not kept for retry are deleted
            boolean delete = true;

            try {
                if (!values.isEmpty()) {
                    Logger logger = context.logger;
                    logger.d("Flushing " + values.size() + ' ' + settings.itemName + '.');
                    FlushResult result = (FlushResult) settings.sender.k(values);
                    fo1 callback = settings.retryKey;
                    // Keeps events whose retry key is listed in result.retryKeys, but only the
                    // first event for each key. Example: three events share key X and X is listed,
                    // so one file is kept and the other two are deleted as sent.
                    if (!((Collection) result.retryKeys).isEmpty() && callback != null) {
                        ArrayList list2 = new ArrayList<>();
                        for (Object next : pairs) {
                            String apiKey = (String) callback.k(((xf3) next).i);
                            if (apiKey != null && result.retryKeys.contains(apiKey)) {
                                list2.add(next);
                            }
                        }
                        HashSet seen = new HashSet<>();
                        ArrayList list4 = new ArrayList<>();
                        for (Object next2 : list2) {
                            if (seen.add((String) callback.k(((xf3) next2).i))) {
                                list4.add(next2);
                            }
                        }
                        List<File> durableKeptFiles = new ArrayList<>(c80.w0(list4, 10));
                        for (xf3 pair : (ArrayList<xf3>) list4) {
                            durableKeptFiles.add((File) pair.h);
                        }
                        keptFiles = durableKeptFiles;
                        if (!durableKeptFiles.isEmpty()) {
                            // Passed on through handleFlushResult to updateBackoff as the server's
                            // requested delay.
                            retryDelaySeconds = result.retryAfterSeconds;
                            synchronized (queueLock) {
                                // The next flushNextBatch resends these files, as long as all of
                                // them are still in fileQueue.
                                pendingFiles = durableKeptFiles;
                            }
                        }
                    }
                    if (keptFiles.isEmpty()) {
                        context.logger.d("Flushed " + values.size() + " " + settings.itemName + " successfully.");
                    } else {
                        // Example: 5 values with 2 kept logs "Flushed 3 of 5 ..., keeping 2 for
                        // retry."
                        int flushedCount = values.size() - keptFiles.size();
                        context.logger.d("Flushed " + flushedCount + " of " + values.size() + " " + settings.itemName
                                + ", keeping " + keptFiles.size() + " for retry.");
                    }
                }
            } catch (FlushException e) {
                // FlushFailurePolicy decides whether the group is dropped. If not, the files stay
                // queued, are marked for resend when the status is retryable, and the exception is
                // rethrown to the caller.
                delete = FlushFailurePolicy.shouldDrop(e, limits, values.size(), context.logger, settings.isRetryable,
                        settings.itemName);
                if (!delete) {
                    if ((Boolean) settings.isRetryable.k(e.status)) {
                        synchronized (queueLock) {
                            pendingFiles = files;
                        }
                    }
                    throw e;
                }
            } catch (Throwable e) {
                // A network error keeps the files and marks them for resend. Any other exception
                // leaves delete true, so the group's files are still deleted when it propagates.
                if (e instanceof IOException) {
                    delete = false;
                    synchronized (queueLock) {
                        pendingFiles = files;
                    }
                    context.logger.d("Flushing failed because of a network error, let's try again soon.");
                }
                throw e;
            } finally {
                // Deletes the group's files except the kept ones. They leave the queue and the
                // size tracking under the lock first, then are deleted from disk.
                if (delete) {
                    List batchDelete = b80.Q0(files, (Iterable) b80.j1(keptFiles));
                    removeFiles(batchDelete);
                    Iterator iterator = batchDelete.iterator();
                    while (iterator.hasNext()) {
                        FileUtils.delete(context, (File) iterator.next());
                    }
                }
            }
            // Stops after the first group with kept files; files of later groups were not deleted
            // and stay queued.
            if (!keptFiles.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Integer sizeIfFull() {
        int size = getSize();
        // Returns the size only when it has reached flushThreshold. Example: threshold 20 and size
        // 25 returns 25, and size 19 returns null.
        if (size > 0 && size >= limits.flushThreshold) return size;
        return null;
    }

    public final int getSize() {
        int size;
        synchronized (queueLock) {
            size = fileQueue.j;
        }
        return size;
    }

    /**
     * loaded is set in finally, so a failed load is logged and never retried.
     */
    public final void ensureLoaded() {
        if (loaded) return;
        try {
            loadFromDisk();
        } catch (Throwable t) {
            context.logger.d("Failed to load cached " + settings.itemName + ": " + t + ".");
        } finally {
            loaded = true;
        }
    }

    /**
     * With no cacheRoot, nothing is written, but the limits and the flush check still run.
     */
    public final void persistEvent(Object event, boolean forceFlush) {
        ensureLoaded();
        String cacheRoot = settings.cacheRoot;
        if (cacheRoot != null) {
            File dir = new File(cacheRoot, context.cacheDirName);
            // The directory is created once per instance; a later removal of the directory is not
            // noticed.
            if (!dirCreated) {
                dir.mkdirs();
                dirCreated = true;
            }
            File file = new File(dir, UUID.randomUUID() + ".event");
            // The file is queued before it is written. On a write failure it is removed from the
            // queue, deleted, and the method returns without checking limits or flushing.
            synchronized (queueLock) {
                fileQueue.addLast(file);
            }
            try {
                FileOutputStream output = new FileOutputStream(file);
                try {
                    settings.writer.i(event, output);
                } catch (Throwable e) {
                    f10.o(output, e);
                    throw e;
                }
                output.close();
                // The length is read after close, so it counts every byte written.
                if (trackSizes) {
                    long length = file.length();
                    synchronized (queueLock) {
                        trackFileSize(file, length);
                    }
                }
            } catch (Throwable t) {
                context.logger.d((String) settings.describe.k(event) + ": " + file.getName() + " failed to parse: " + t + ".");
                synchronized (queueLock) {
                    fileQueue.remove(file);
                }
                FileUtils.delete(context, file);
                return;
            }
        }
        // Trims the queue before deciding whether the new size calls for a flush.
        enforceLimits();
        if (shouldFlush(limits.flushThreshold)) {
            // forceFlush skips the pause check but still respects a flush already running.
            if (!forceFlush && !canFlush()) {
                context.logger.d("Cannot flush the Queue.");
            } else if (flushing.getAndSet(true)) {
                context.logger.d("Queue is flushing.");
            } else {
                // Drops the resend list, so flushNextBatch takes a fresh batch from the queue
                // head.
                if (forceFlush) {
                    synchronized (queueLock) {
                        pendingFiles = s91.h;
                    }
                }
                Connectivity con = context.connectivity;
                // A missing connectivity object counts as connected. The flush runs on this
                // thread, and handleFlushResult clears the flag.
                if (con == null || con.isConnected()) {
                    handleFlushResult(new ConnectivityCallback(this, (byte) 1));
                    return;
                } else {
                    context.logger.d("Network isn't connected.");
                    // Clears the flag so a later flush can start.
                    flushing.set(false);
                }
            }
        }
    }

    /**
     * Sets a pause only when success is true. The base delay is 2^(failureCount-1) seconds, capped
     * at 30, scaled by jitter and capped again. The server delay is clamped to 0..30 seconds, and
     * the larger delay wins. Example: failureCount 3 gives 4 s; a sample of 0.5 gives jitter 1.0,
     * so 4000 ms; a server value of 10 gives 10000 ms, so the pause ends 10 s from now. With
     * failureCount 0 the base is 0.5 s.
     */
    public final void updateBackoff(boolean success, Integer serverRetryAfterSeconds) {
        if (success) {
            double exp = Math.pow(2.0d, failureCount - 1) * 1.0d;
            double exp2 = Math.min(exp, 30.0d);
            double sample = ((Number) backoffPolicy.b()).doubleValue();
            // random jitter between 0.75 and 1.25
            double jitter = sample >= 0.0d && sample < 1.0d ? 0.5d * sample + 0.75d : 1.0d;
            double jittered = exp2 * jitter;
            double capped = Math.min(jittered, 30.0d);
            long baseDelayMs = ks2.t(capped * 1000.0d);
            long serverDelayMs = FileUtils.coerceIn(serverRetryAfterSeconds != null ? serverRetryAfterSeconds.intValue() : 0, 0, 30) * 1000L;
            long delayMs = Math.max(baseDelayMs, serverDelayMs);
            int seconds2 = (int) (delayMs / 1000L);
            long resumeTime = context.clock.secondsFromNow(seconds2).getTime();
            // secondsFromNow takes whole seconds, so the leftover milliseconds are added to the
            // timestamp: 4500 ms becomes 4 s plus 500 ms.
            long remainderMs = delayMs % 1000L;
            pausedUntil = new Date(remainderMs + resumeTime);
        }
    }

    public final void enforceLimits() {
        // Count limit: drop the oldest file.
        int size = fileQueue.j;

        // Clamped to at least 1; at most one file is dropped per call, enough when each
        // persistEvent adds one file.
        int cap = ((Number) settings.maxQueueSize.k(context)).intValue();
        if (cap < 1) cap = 1;

        if (size > cap) {
            try {
                Object removed;
                synchronized (queueLock) {
                    removed = fileQueue.removeFirst();
                    // Untracking under the same lock keeps totalBytes in step with the queue.
                    untrackFileSize((File) removed);
                }
                File file = (File) removed;
                // The disk delete happens outside the lock.
                FileUtils.delete(context, file);
                context.logger.d("Queue is full, the oldest " + settings.itemName + " " + ((File) removed).getName() + " is dropped.");
            } catch (NoSuchElementException e) {
            }
        }

        // Size limit: drop the oldest files, but keep at least one.
        Long maxBytes = settings.maxQueueBytes;
        if (maxBytes == null) return;
        final long ceiling = maxBytes;
        ArrayList dropped = new ArrayList();
        synchronized (queueLock) {
            // Always keeps at least one file, even if it alone is over the limit. Example: limit
            // 1000 with files of 700, 400 and 300 bytes drops the 700-byte file and stops at 700.
            while (totalBytes > ceiling && fileQueue.j > 1) {
                File file = (File) fileQueue.removeFirst();
                untrackFileSize(file);
                dropped.add(file);
            }
        }

        if (dropped.isEmpty()) return;
        for (File file2 : (ArrayList<File>) dropped) {
            FileUtils.delete(context, file2);
        }
        context.logger.d("Queue is over " + ceiling + " bytes, the oldest " + dropped.size() + ' ' + settings.itemName
                + " are dropped.");
    }

    /**
     * Callers hold queueLock. When no byte limit is configured, nothing is recorded.
     */
    public final void trackFileSize(File file, long length) {
        if (!this.trackSizes) {
            return;
        } else {
            Long size = length;
            this.fileSizes.put(file, size);
            this.totalBytes += length;
        }
    }

    /**
     * A file never tracked subtracts 0, so this is harmless when trackSizes is false.
     */
    public final void untrackFileSize(File file) {
        long total = this.totalBytes;
        Long size = (Long) this.fileSizes.remove(file);
        this.totalBytes = total - (size != null ? size.longValue() : 0L);
    }

    public final void removeFiles(List<File> files) {
        synchronized (queueLock) {
            fileQueue.removeAll(files);
            for (File item : files) {
                untrackFileSize(item);
            }
        }
    }

    /**
     * cause is null when the reader returned null rather than throwing.
     */
    public final void discardCorruptFile(File file, Throwable cause) {
        removeFiles(i30.e0(file));
        FileUtils.delete(context, file);
        context.logger.d("File: " + file.getName() + " failed to parse: " + cause + ".");
    }

    /**
     * Sorts the cache directory's files with FileComparator and treats the front of the list as
     * oldest. Beyond maxQueueSize, those oldest files are deleted; then further oldest ones go
     * while the rest exceed maxQueueBytes, keeping at least one. Example: cap 3 with 5 files gives
     * windowStart 2.
     */
    public final List listCacheFiles() {
        String cacheRoot = settings.cacheRoot;
        File dir;
        if (cacheRoot != null) {
            dir = new File(cacheRoot, context.cacheDirName);
        } else {
            dir = null;
        }
        if (dir == null || !FileUtils.isUsableDirectory(context, dir)) return s91.h;
        File[] files = dir.listFiles();
        // File.listFiles returns null on an I/O error, which is treated as an empty directory.
        File[] nonNullFiles = files == null ? new File[0] : files;
        ArrayList found = new ArrayList<>(new qi(nonNullFiles, false));
        if (found.isEmpty()) return s91.h;
        if (found.size() > 1) {
            f80.y0(found, new FileComparator((byte) 22));
        }
        int windowStart = 0;
        int cap = ((Number) settings.maxQueueSize.k(context)).intValue();
        if (cap < 1) cap = 1;
        int countOverflow = found.size() - cap;
        if (countOverflow >= 0) windowStart = countOverflow;

        Long maxBytes = settings.maxQueueBytes;
        if (maxBytes != null) {
            long total = 0L;
            Iterator iterator = b80.E0(windowStart, found).iterator();
            while (iterator.hasNext()) {
                total += ((File) iterator.next()).length();
            }
            // drop the oldest files until the rest fits, keeping at least one
            while (total > maxBytes && windowStart < found.size() - 1) {
                total -= ((File) found.get(windowStart)).length();
                windowStart++;
            }
        }

        int oversize = windowStart;
        if (oversize > 0) {
            for (File file : (List<File>) b80.b1(found, oversize)) {
                FileUtils.delete(context, file);
            }
            context.logger.d("Dropped " + oversize + " oldest cached " + settings.itemName + " to enforce queue capacity.");
        }
        return b80.E0(windowStart, found);
    }

    /**
     * Files found on disk go ahead of files already queued in memory. Only the disk files are
     * size-tracked here, since the others were tracked when written.
     */
    public final void loadFromDisk() {
        List cached = listCacheFiles();
        if (cached.isEmpty()) return;
        synchronized (queueLock) {
            List existing = b80.e1(fileQueue);
            fileQueue.clear();
            fileQueue.addAll(cached);
            fileQueue.addAll(existing);
            for (File f : (List<File>) cached) {
                trackFileSize(f, f.length());
            }
        }
        String log = "Loaded " + cached.size() + " cached " + settings.itemName + " from disk.";
        context.logger.d(log);
    }

    @Override
    public final void start() {
        // Cancels any earlier task and timer first, so repeated calls replace the timer instead of
        // adding one. The Timer is a daemon, so it does not keep the JVM alive.
        synchronized (timerLock) {
            TimerTask timerTask = flushTask;
            if (timerTask != null) timerTask.cancel();
            Timer ft = flushTimer;
            if (ft != null) ft.cancel();
            Timer timer = new Timer(true);
            // Delay and period are the same interval: 30 seconds gives a first run after 30000 ms,
            // then one every 30000 ms.
            long delay = ((Number) settings.flushIntervalSeconds.k(context)).intValue() * 1000;
            long period = ((Number) settings.flushIntervalSeconds.k(context)).intValue() * 1000;
            FlushTimerTask timerTask2 = new FlushTimerTask(this, (byte) 1);
            timer.schedule(timerTask2, delay, period);
            flushTask = timerTask2;
            flushTimer = timer;
        }
        Connectivity conn = context.connectivity;
        if (conn != null) {
            synchronized (conn.lock) {
                // The listener is registered once per instance under conn.lock, but refresh runs
                // on every start.
                if (connectivityCallback == null) {
                    ConnectivityCallback cb = new ConnectivityCallback(this, (byte) 0);
                    conn.listeners.add(cb);
                    connectivityCallback = cb;
                }
            }
            conn.refresh();
        }
    }
}
