// The continuation a suspend function's state machine is handed (kj0) under another name.
package unnamed

typealias FrameContinuation = kj0
