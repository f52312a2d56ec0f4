// The completion of the app's one-argument suspend-lambda frames (kj0: the frames are kj0s, and SuspendBlock.create(kj0) is the create they override).
package unnamed

typealias Resumable = kj0
typealias TaskContinuation = kj0
