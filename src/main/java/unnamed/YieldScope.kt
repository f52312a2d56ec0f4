// The stdlib's SequenceScope (the receiver of a sequence builder) under another name.
package unnamed

typealias YieldScope<T> = kotlin.sequences.SequenceScope<T>
