/*
 * Pairs a File with an atomic closed flag. close only sets that flag to true, leaving the file
 * untouched, and repeated calls keep it true.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class ClosableFile implements CloseableResource {
    public final AtomicBoolean closed;
    public final File file;

    public ClosableFile(File file) {
        this.file = file;
        this.closed = new AtomicBoolean(false);
    }

    @Override
    public final void close() {
        this.closed.set(true);
    }
}
