// lifecycle's Lifecycle.State under its shrunk name.
package unnamed

typealias si2 = androidx.lifecycle.Lifecycle.State
