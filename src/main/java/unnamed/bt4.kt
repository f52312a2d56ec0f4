// material3's SnackbarResult (Dismissed, ActionPerformed) under its shrunk name.
package unnamed

typealias bt4 = androidx.compose.material3.SnackbarResult
