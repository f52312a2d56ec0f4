// TextUnit's pack(type, value) under the name ParagraphDefaults.pack(value, type).
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

public final class ParagraphDefaults {

    private ParagraphDefaults() {
    }

    public static long pack(float value, long type) {
        return TextUnitKt.pack(type, value);
    }
}
