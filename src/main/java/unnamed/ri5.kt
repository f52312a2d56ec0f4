// Another name of ActivityKind (what the agent is doing, in the order of its status labels).
package unnamed

typealias ri5 = ActivityKind
