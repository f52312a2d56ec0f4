// lifecycle's Lifecycle.Event under its shrunk name.
package unnamed

typealias ri2 = androidx.lifecycle.Lifecycle.Event
