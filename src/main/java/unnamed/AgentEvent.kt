// The events the agent client publishes on its event stream.
package unnamed

enum class AgentEvent { CONNECT }
