package unnamed;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.colorspace.ColorSpace;

/** R8-merged static holder: Compose's Color(red, green, blue, alpha, colorSpace), packed. */
public final class v30 {

    private v30() {
    }

    public static long a(float red, float green, float blue, float alpha, ColorSpace colorSpace) {
        return ColorKt.Color(red, green, blue, alpha, colorSpace);
    }

    /** staticCompositionLocalOf(defaultFactory). */
    public static androidx.compose.runtime.ProvidableCompositionLocal m(kotlin.jvm.functions.Function0 defaultFactory) {
        return androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(defaultFactory);
    }

    /** HorizontalDivider(modifier, thickness, color), as Dividers.divider (the chat's weighted filler lines). */
    public static void l(float thickness, int changed, int defaults, long color, androidx.compose.runtime.Composer composer,
            androidx.compose.ui.Modifier modifier) {
        Dividers.divider(thickness, changed, defaults, color, composer, modifier);
    }

    /** The prompt panel's suggestions row (PromptPanel.suggestions). */
    public static void x(java.util.List items, fo1 onClick, androidx.compose.runtime.Composer composer, int changed) {
        PromptPanel.suggestions(items, onClick, composer, 0);
    }

    /** The prompt panel's model picker (PromptPanel.modelPicker): options, menu state, label, title, choice. */
    public static void s(java.util.List labels, ModelPicker picker, String label, int titleRes, fo1 onSelected,
            androidx.compose.runtime.Composer composer, int changed) {
        PromptPanel.modelPicker(labels, picker, label, titleRes, onSelected, composer, 0);
    }
}
