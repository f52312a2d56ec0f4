// foundation's ScrollScope (the scope a fling scrolls through) under another name.
package unnamed

typealias ScrollHandle = androidx.compose.foundation.gestures.ScrollScope
