// A text selection across selectables (foundation's Selection): where it starts and ends, and whether the
// handles have crossed.
package unnamed

import androidx.compose.ui.text.style.ResolvedTextDirection

class Selection(
    @JvmField val start: AnchorInfo,
    @JvmField val end: AnchorInfo,
    @JvmField val handlesCrossed: Boolean = false,
) {
    /** One end of a selection: the text direction there, the offset in its selectable's text, and that selectable. */
    class AnchorInfo(
        @JvmField val direction: ResolvedTextDirection,
        @JvmField val offset: Int,
        @JvmField val selectableId: Long,
    )
}
