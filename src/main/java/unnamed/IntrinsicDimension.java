package unnamed;

import androidx.compose.ui.layout.IntrinsicWidthHeight;

/** androidx.compose.ui.layout.IntrinsicWidthHeight's values under the name the intrinsics code uses. */
public final class IntrinsicDimension {

    public static final IntrinsicWidthHeight Width = IntrinsicWidthHeight.Width;
    public static final IntrinsicWidthHeight Height = IntrinsicWidthHeight.Height;

    private IntrinsicDimension() {
    }
}
