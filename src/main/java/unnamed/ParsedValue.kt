// A parsed JSON value: gson's JsonElement.
package unnamed

typealias ParsedValue = com.google.gson.JsonElement
