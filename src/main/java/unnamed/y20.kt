// Another name of ChatMessage (a message of the dialog): a id, b role, c parts, d turn id, g its stats (spend), k working, l tool outcomes by call id.
package unnamed

typealias y20 = ChatMessage

val ChatMessage.a: String get() = id

val ChatMessage.b: MessageRole get() = role

val ChatMessage.c: List<Any> get() = parts

val ChatMessage.d: String? get() = turnId

val ChatMessage.g: ToolTiming? get() = stats

val ChatMessage.k: Boolean get() = inProgress

val ChatMessage.l: Map<String, ToolOutcome> get() = toolOutcomes
