// The base of the app's constant sets (Variant), and R8-merged statics: lazy(initializer), Json { ... } and the dialog's
// prompt panel.
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;

public class EnumBase {

    public EnumBase() {
    }

    /** lazy(initializer): the value made on first read, once. */
    public static <T> Lazy<T> m(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /** Json { builder }: a Json configured by the builder, from the default one. */
    public static JsonCodec createJson(Function1<? super JsonBuilder, Unit> builder) {
        return new JsonCodec(JsonKt.Json(Json.Default, builder));
    }

    /**
     * The dialog's prompt panel (DialogPromptPanel) on the state, the prompt editor, the file opener, the uploads' client, the
     * model options and the account's choice, with the sends and the panel's callbacks. The ready marker, the dialog's name,
     * the link opener and the last two arguments are not read by the panel.
     */
    public static void render(QueueUiState state, PromptEditorState editor, DialogFileOpener actions, Object ready, ComposeAction uploads,
            java.util.List options, ModelChoices selected, String dialogName, SuspendFunction onModelSelected, lo1 sendEdit,
            lo1 sendMessage, lo1 sendChecked, jo1 answer, ComposeAction onStop, ComposeAction onMaxFiles, SuspendFunction onLink,
            Object unused, boolean flag, Composer composer, int changed, int changed1, int changed2) {
        new DialogPromptPanel(state, editor, actions, uploads, options, selected, onModelSelected, sendEdit, sendMessage, sendChecked,
                answer, onStop, onMaxFiles).i(composer, 0);
    }
}
