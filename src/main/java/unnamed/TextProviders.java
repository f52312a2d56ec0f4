// Static holder of material3's ProvideContentColorTextStyle in the compiled form the top bar calls.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;

public final class TextProviders {

    private TextProviders() {
    }

    /** The content in the colour and text style; changed flags are passed as "uncertain". */
    public static void provideContentColorTextStyle(long contentColor, TextStyle textStyle, Function2 content,
            Composer composer, int changed) {
        TopBarPartsKt.ProvideContentColorTextStyle(contentColor, textStyle, content, composer, 0);
    }
}
