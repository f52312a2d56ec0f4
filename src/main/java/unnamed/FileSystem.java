// A file system that JvmFileSystem implements on java.io.
package unnamed;

public abstract class FileSystem {
}
