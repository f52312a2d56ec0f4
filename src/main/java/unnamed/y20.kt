// Another name of ChatMessage (a message of the dialog): a id, b role, c parts, d turn id, f how its turn ended, g its stats (spend), h tool costs by call id, i the models used, j the model routing, k working, l tool outcomes by call id.
package unnamed

typealias y20 = ChatMessage

val ChatMessage.a: String get() = id

val ChatMessage.b: MessageRole get() = role

val ChatMessage.c: List<Any> get() = parts

val ChatMessage.d: String? get() = turnId

val ChatMessage.g: ToolTiming? get() = stats

val ChatMessage.k: Boolean get() = inProgress

val ChatMessage.l: Map<String, ToolOutcome> get() = toolOutcomes

private val metadataJson = kotlinx.serialization.json.Json { ignoreUnknownKeys = true }

/** The models the turn used (metadata "models", or the one "modelId"). */
val ChatMessage.i: List<ModelCost>
    get() {
        metadata["models"]?.let { models ->
            return runCatching { metadataJson.decodeFromJsonElement(kotlinx.serialization.builtins.ListSerializer(ModelCost.serializer()), models) }
                .getOrDefault(emptyList())
        }
        val id = (metadata["modelId"] as? kotlinx.serialization.json.JsonPrimitive)?.content ?: return emptyList()
        return listOf(ModelCost(id))
    }

/** How the turn's model was chosen (metadata "routing"), when the service says. */
val ChatMessage.j: CostInfo?
    get() = metadata["routing"]?.let { routing -> runCatching { metadataJson.decodeFromJsonElement(CostInfo.serializer(), routing) }.getOrNull() }

/** How the turn ended when it failed or was cancelled. */
val ChatMessage.f: TurnEnd? get() = ending

/** What each tool call cost in micros, by call id (metadata "toolCosts", when the service sends it). */
val ChatMessage.h: Map<String, Long>
    get() = (metadata["toolCosts"] as? kotlinx.serialization.json.JsonObject)
        ?.mapNotNull { (id, value) -> (value as? kotlinx.serialization.json.JsonPrimitive)?.content?.toLongOrNull()?.let { id to it } }
        ?.toMap()
        .orEmpty()
