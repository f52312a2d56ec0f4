// Delays (kotlinx.coroutines' delay) under another name.
package unnamed

typealias DelayUtils = Delays
