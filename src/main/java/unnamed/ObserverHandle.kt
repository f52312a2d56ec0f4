// androidx.compose.runtime.snapshots.ObserverHandle under the name ObserverHandle.
package unnamed

typealias ObserverHandle = androidx.compose.runtime.snapshots.ObserverHandle
