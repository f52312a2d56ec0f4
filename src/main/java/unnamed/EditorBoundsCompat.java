// The editor-bounds API of newer platforms (EditorBoundsInfo, API 34), kept apart from older code.
package unnamed;

import android.view.inputmethod.EditorBoundsInfo;

public final class EditorBoundsCompat {

    private EditorBoundsCompat() {
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }
}
