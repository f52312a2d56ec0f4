// ui-text's TextStyle under its shrunk name (Java readers declare the real TextStyle).
package unnamed

typealias ub5 = androidx.compose.ui.text.TextStyle
