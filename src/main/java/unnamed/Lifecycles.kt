// androidx.lifecycle's Lifecycle and its State under the names the app's Kotlin files use.
package unnamed

typealias LifecycleState = androidx.lifecycle.Lifecycle.State
typealias LifecyclePhase = androidx.lifecycle.Lifecycle.State
typealias LifecycleTracker = androidx.lifecycle.Lifecycle
