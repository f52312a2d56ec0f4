// kotlinx.serialization.json.JsonNull under the name JsonNullValue.
package unnamed

typealias JsonNullValue = kotlinx.serialization.json.JsonNull
