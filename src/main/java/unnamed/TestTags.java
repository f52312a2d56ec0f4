// Static holder of ui's testTag modifier (TestTagKt) under the name the callers use.
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

public final class TestTags {

    private TestTags() {
    }

    /** testTag(tag). */
    public static Modifier testTag(Modifier modifier, String tag) {
        return TestTagKt.testTag(modifier, tag);
    }
}
