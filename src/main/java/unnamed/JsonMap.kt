// kotlinx.serialization.json.JsonObject under the name JsonMap.
package unnamed

typealias JsonMap = kotlinx.serialization.json.JsonObject
