// Real arrangements and alignments under the interfaces the Java files declare them by (gy5, yq), handing on.
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

internal class HeldArrangement(real: Arrangement.HorizontalOrVertical) : gy5, Arrangement.HorizontalOrVertical by real

internal class HeldVertical(real: Alignment.Vertical) : yq, Alignment.Vertical by real
