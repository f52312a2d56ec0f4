// The built-in skill browser's file list settings (FileListDefaults.SPEC): the chips' spacing in dp.
package unnamed;

public final class FileListSpec {
    public final float spacing;

    public FileListSpec(float spacing) {
        this.spacing = spacing;
    }
}
