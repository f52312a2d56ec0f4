// The built-in skill browser's file list settings.
package unnamed;

public final class FileListDefaults {

    private FileListDefaults() {
    }

    /** The chips' row spacing (6 dp, as the row's arrangement). */
    public static final FileListSpec SPEC = new FileListSpec(6.0F);
}
