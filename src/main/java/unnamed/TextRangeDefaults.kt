package unnamed

import androidx.compose.ui.text.TextRange

/** androidx.compose.ui.text.TextRange.Zero under another holder. */
object TextRangeDefaults {
    val ZERO: TextRange = TextRange.Zero
}
