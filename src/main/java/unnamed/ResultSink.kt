package unnamed

/** material3's SnackbarHostState under the name the Kotlin callers use (the screens' message host). */
typealias ResultSink = androidx.compose.material3.SnackbarHostState
