package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * R8-merged class: the open base that ByteBufferHolder extends, and the static form of Compose's
 * Dialog composable, which hands on to the real one.
 */
public class TypeArgs {

    /** Dialog(onDismissRequest, properties, content), the content a column's body (ColumnDialog); bit 1 of defaults leaves the properties at their default. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void dialog(Function0 onDismissRequest, DialogProperties properties, kotlin.jvm.functions.Function3 content,
            Composer composer, int changed, int defaults) {
        ColumnDialog.show(onDismissRequest, properties, content, composer);
    }
}
