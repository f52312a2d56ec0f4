/*
 * Shares one RandomAccessFile among regions. openRegion counts each new region under the lock and
 * refuses once the object is closed. close marks it closed but closes the file only if no region
 * is counted open. The ReentrantLock guards openCount and closed, while synchronized(this) guards
 * calls on the file itself.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Shared RandomAccessFile that is closed only after the last region
 * opened from it has been released.
 */
public final class RefCountedFile implements Closeable {
    public final RandomAccessFile file;
    /**
     * Incremented by each openRegion; close checks that it is zero before closing the file.
     */
    public int openCount;
    public boolean closed;
    public final ReentrantLock lock = new ReentrantLock();

    public RefCountedFile(RandomAccessFile file) {
        this.file = file;
    }

    public final FileRegion openRegion(long offset) {
        lock.lock();
        try {
            // After close, even one whose file stayed open, no new region can be opened.
            if (closed) throw new IllegalStateException("closed");
            openCount++;
        } finally {
            lock.unlock();
        }
        return new FileRegion(this, offset);
    }

    @Override
    public final void close() {
        try {
            boolean shouldClose;
            lock.lock();
            try {
                // A second close call returns without doing anything.
                if (closed) return;
                closed = true;
                // If regions are still counted, the file stays open after this call.
                shouldClose = (openCount == 0);
            } finally {
                lock.unlock();
            }
            if (shouldClose) {
                synchronized (this) {
                    file.close();
                }
            }
        } catch (Throwable t) {
            // Rethrows any failure unchanged, including an IOException from file.close, without
            // declaring it.
            throw sneakyThrow(t);
        }
    }

    public final long size() throws IOException {
        lock.lock();
        try {
            if (closed) throw new IllegalStateException("closed");
        } finally {
            lock.unlock();
        }
        synchronized (this) {
            return file.length();
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
