// R8-merged static holder of text-toolbar helpers; I sends a text-classification action's PendingIntent.
package unnamed;

import android.app.PendingIntent;
import android.util.Log;

public final class fd3 {

    private fd3() {
    }

    /** Sends the action's intent; an intent cancelled meanwhile is logged and dropped. */
    public static void I(PendingIntent intent) {
        try {
            intent.send();
        } catch (PendingIntent.CanceledException e) {
            Log.e("TextClassification", "error sending pendingIntent: " + intent, e);
        }
    }

    /** SelectionContainer(modifier, content): the content's text can be selected and copied. */
    public static void c(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function2 content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.foundation.text.selection.SelectionContainerKt.SelectionContainer(
                modifier != null ? modifier : androidx.compose.ui.Modifier.Companion, content, composer, changed, defaults);
    }

    /**
     * rememberSaveable(*inputs) { init() } for a state: the state is kept across recreation (its value saved),
     * and made anew when an input changes.
     */
    public static Object E(Object[] inputs, kotlin.jvm.functions.Function0 init, androidx.compose.runtime.Composer composer,
            int changed) {
        // The caller's changed bits describe rememberSaveable's own slots, not this wrapper's: none are passed on.
        return Saveables.state(inputs, init, composer, 0);
    }
}
