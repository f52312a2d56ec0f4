// The press gesture's scope (DensityWrapper: awaitFinished waits for the release) under another name.
package unnamed

typealias LifecycleJob = DensityWrapper
