package unnamed;

import java.io.Closeable;

/** A read position in a shared file handle (okio's FileHandle source): the handle and the offset it starts at. */
public final class FileRegion {
    public final Closeable handle;
    public long position;

    public FileRegion(Closeable handle, long position) {
        this.handle = handle;
        this.position = position;
    }
}
