// Static holder of foundation's scroll modifiers under other names; ScrollModifiers does the work.
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class ScrollSupport {

    private ScrollSupport() {
    }

    /** rememberScrollState(initial = 0). */
    public static ScrollState rememberScrollState(Composer composer) {
        return ScrollModifiers.rememberScrollState(composer);
    }

    /** horizontalScroll(state) unless isVertical, else verticalScroll(state). */
    public static Modifier horizontalScroll(Modifier modifier, ScrollState state, boolean isVertical) {
        return ScrollModifiers.scrollable(modifier, state, isVertical);
    }

    /** The skill editor's new-file chip icon, add chip label and add chip icon. */
    public static final Function2 newFileIcon = SkillEditorContents.newFileIcon;

    public static final Function2 addFileLabel = SkillEditorContents.addFileLabel;

    public static final Function2 addFileIcon = SkillEditorContents.addFileIcon;
}
