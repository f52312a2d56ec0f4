// Another name of PartState (a tool call part's state: RUNNING, DONE, ERROR).
package unnamed

typealias uf5 = PartState
