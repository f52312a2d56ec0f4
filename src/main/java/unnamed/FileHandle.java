// An opened queue file (the layout of posthog's package-private QueueFile): the file, its random-access handle and whether its header is the legacy one.
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileHandle implements Closeable {

    public final File file;
    public final RandomAccessFile raf;
    public final boolean legacy;

    public FileHandle(File file, RandomAccessFile raf, boolean legacy) {
        this.file = file;
        this.raf = raf;
        this.legacy = legacy;
    }

    @Override
    public void close() throws IOException {
        raf.close();
    }
}
