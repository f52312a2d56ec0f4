// kotlinx.serialization.json.JsonPrimitive under the name JsonScalar.
package unnamed

typealias JsonScalar = kotlinx.serialization.json.JsonPrimitive
