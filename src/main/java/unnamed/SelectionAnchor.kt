// androidx.compose.foundation.text.selection.Selection.AnchorInfo (direction, offset, selectable id) under another name.
package unnamed

typealias SelectionAnchor = androidx.compose.foundation.text.selection.Selection.AnchorInfo
