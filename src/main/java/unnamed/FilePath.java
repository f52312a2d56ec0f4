// A path of a FileSystem, on the JVM a java.io.File.
package unnamed;

import java.io.File;

public final class FilePath {

    private final File file;

    public FilePath(File file) {
        this.file = file;
    }

    public File toFile() {
        return file;
    }

    @Override
    public String toString() {
        return file.getPath();
    }
}
