// A text's modifier transform: applied to the modifier a text is drawn with.
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class TextConverter {
    public final Function1<Modifier, Modifier> transform;

    public TextConverter(Function1<Modifier, Modifier> transform) {
        this.transform = transform;
    }
}
