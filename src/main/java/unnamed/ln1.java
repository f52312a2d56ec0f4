// R8's name of FontWeight's companion constants as the callers read them: k is Medium, m is Bold.
package unnamed;

import androidx.compose.ui.text.font.FontWeight;

public final class ln1 {

    public static final FontWeight k = FontWeight.Companion.getMedium();

    public static final FontWeight m = FontWeight.Companion.getBold();

    private ln1() {
    }
}
