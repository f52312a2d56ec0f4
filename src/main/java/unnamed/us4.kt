// material3's SnackbarHostState under its shrunk name.
package unnamed

typealias us4 = androidx.compose.material3.SnackbarHostState
