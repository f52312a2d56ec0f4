// SuspendCalls (calling a suspend lambda from a state machine) under another name.
package unnamed

typealias SuspendRunner = SuspendCalls
