// Arrangement.HorizontalOrVertical as the Java files declare it (lg0.i, Arrangement.Center, is one).
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

public interface gy5 extends Arrangement.HorizontalOrVertical {
}
