package unnamed;

import androidx.compose.ui.text.ParagraphIntrinsics;

/** androidx.compose.ui.text.ParagraphIntrinsics under its R8 name (ParagraphIntrinsicInfo holds one). */
public interface ua extends ParagraphIntrinsics {
}
