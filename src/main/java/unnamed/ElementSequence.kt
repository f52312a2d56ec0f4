package unnamed

/** kotlin.sequences.Sequence under the name a body converter compares a response type with. */
typealias ElementSequence<T> = Sequence<T>
