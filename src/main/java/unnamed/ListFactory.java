package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** R8-merged static holder: list builders of kotlin.collections and material3's IconButton. */
public final class ListFactory {

    private ListFactory() {
    }

    /** listOf(*elements). */
    public static List listOf(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    /** listOf(element). */
    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** listOf(element). */
    public static List e0(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** elements.toList(). */
    public static List fromArray(Object[] elements) {
        return ArraysKt.toList(elements);
    }

    /** buildList's builder. */
    public static ParamList newBuilder() {
        return new ParamList();
    }

    /** buildList's result: the filled list. */
    public static ParamList build(ParamList list) {
        return list;
    }

    /** CollectionsKt.throwIndexOverflow: an index counter passed Int.MAX_VALUE. */
    public static void s0() {
        CollectionsKt.throwIndexOverflow();
    }

    /** material3's IconButton. */
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int defaults) {
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults);
    }

    /** The computer's recreate and wipe buttons: ConfirmButtons.confirmButton (a button that asks before it acts). */
    public static void a(int title, int text, String icon, String label, boolean destructive, boolean enabled,
            Function0 onConfirm, Composer composer, int changed) {
        ConfirmButtons.confirmButton(title, text, icon, label, destructive, enabled, onConfirm, composer, 0);
    }

    /** A menu item (the project menu's rows): MenuItems.show. */
    public static void listItem(int text, String icon, boolean danger, Function0 onClick, Composer composer, int changed, int defaults) {
        MenuItems.show(text, icon, danger, onClick, real(composer), changed, defaults);
    }

    /** The dialog screen's project label: DialogProjectRowKt.dialogProjectRow. */
    public static void contentRow(RequestStateStore store, DialogDto dialog, Function0 onClick, SuspendFunction onMessage, float padding,
            Composer composer, int changed, int defaults) {
        DialogProjectRowKt.dialogProjectRow(store, dialog, onClick, onMessage, padding, real(composer), changed, defaults);
    }

    /** The runtime's composer under the app's composer adapter. */
    private static Composer real(Composer composer) {
        return composer instanceof unnamed.Composer.Adapter ? ((unnamed.Composer.Adapter) composer).real : composer;
    }
}
