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

    /** An empty row content: a top bar's actions when none are given. */
    public static final androidx.compose.runtime.internal.ComposableLambda emptyContent =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1494203612, false,
                    new kotlin.jvm.functions.Function3<Object, Object, Object, Object>() {
                        @Override
                        public Object invoke(Object scope, Object composer, Object changed) {
                            return kotlin.Unit.INSTANCE;
                        }
                    });
}
