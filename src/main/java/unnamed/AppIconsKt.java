// AppIcons (the file facade of AppIcons.kt) under its default facade name AppIconsKt.
package unnamed;

public final class AppIconsKt {

    private AppIconsKt() {
    }

    /** AppIcons.icon. */
    public static void icon(String name, String contentDescription, androidx.compose.ui.Modifier modifier, float size, long tint,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        AppIcons.icon(name, contentDescription, modifier, size, tint, composer, changed, defaults);
    }
}
