// A failed request as ComputerFiles reads it: the LoadException, and a field of its JSON error body.
package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

typealias RequestFailedException = LoadException

/** The error body's top-level string field [name] ({"reason": "too_large"} gives "too_large" for "reason"), or null. */
fun LoadException.errorField(name: String): String? {
    val text = error.body ?: return null
    val json = runCatching { Json.parseToJsonElement(text) }.getOrNull() as? JsonObject ?: return null
    return (json[name] as? JsonPrimitive)?.takeIf { it.isString }?.content
}
