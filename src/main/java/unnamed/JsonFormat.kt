// kotlinx.serialization.json.Json under the name JsonFormat.
package unnamed

typealias JsonFormat = kotlinx.serialization.json.Json
