// Another name of MutationPhase (the phase of a shared, seekable visibility animation).
package unnamed

typealias o13 = MutationPhase
