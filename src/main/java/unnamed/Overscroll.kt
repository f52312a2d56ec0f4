// foundation's OverscrollEffect under another name.
package unnamed

typealias Overscroll = androidx.compose.foundation.OverscrollEffect
