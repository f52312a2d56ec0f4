/*
 * Moves a file by renaming it with java.io.File, turning a false result from renameTo into an
 * IOException that is rethrown without a checked-exception declaration.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class JvmFileSystem extends FileSystem {
    @Override
    public String toString() {
        return "JvmSystemFileSystem";
    }

    public void move(FilePath source, FilePath target) {
        try {
            File sourceFile = source.toFile();
            File targetFile = target.toFile();
            if (sourceFile.renameTo(targetFile)) {
                return;
            }
            throw new IOException("failed to move " + source + " to " + target);
        } catch (Throwable th) {
            // Any failure, including the IOException above, leaves through rethrow unchanged and
            // unwrapped.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
