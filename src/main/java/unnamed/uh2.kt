// foundation's LazyListState under its shrunk name (the dialog's message list).
package unnamed

typealias uh2 = androidx.compose.foundation.lazy.LazyListState
