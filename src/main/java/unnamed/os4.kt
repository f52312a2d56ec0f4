// material3's SnackbarDuration (Short, Long) under its shrunk name.
package unnamed

typealias os4 = androidx.compose.material3.SnackbarDuration
