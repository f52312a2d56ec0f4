package unnamed

/** androidx.compose.runtime.Recomposer.State (the recomposer loop's state) under another name. */
typealias LoopState = androidx.compose.runtime.Recomposer.State
