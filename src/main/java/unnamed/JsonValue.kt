// kotlinx.serialization.json.JsonPrimitive under the name JsonValue.
package unnamed

typealias JsonValue = kotlinx.serialization.json.JsonPrimitive
