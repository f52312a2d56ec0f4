// ui-geometry's Offset under another name (built from its packed value).
package unnamed

typealias Tick = androidx.compose.ui.geometry.Offset
