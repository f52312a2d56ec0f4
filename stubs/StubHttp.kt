// Stand-ins' shared helpers: one request as the stand-ins read it (method, path, query, form, body,
// gzip undone) and plain values (maps, lists, strings, numbers) turned into JSON and back.
package stubs

import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.util.zip.GZIPInputStream
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/**
 * Reads one exchange eagerly at construction: the body is taken whole and, when sent with
 * Content-Encoding gzip, unzipped, so form, json and jsonValue all parse the same bytes; replies
 * go out through StubServer.send.
 */
class StubRequest(val exchange: HttpExchange, val path: String) {
    val method: String = exchange.requestMethod.uppercase()
    val query: Map<String, String> = parseForm(exchange.requestURI.rawQuery)
    val body: ByteArray = exchange.requestBody.use { input ->
        val raw = input.readBytes()
        if (exchange.requestHeaders.getFirst("Content-Encoding").equals("gzip", ignoreCase = true) && raw.isNotEmpty())
            GZIPInputStream(raw.inputStream()).use { it.readBytes() } else raw
    }
    val segments: List<String> = path.split('/').filter { it.isNotEmpty() }.map { decode(it) }

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    fun form(): Map<String, String> = parseForm(String(body))

    /** The body as a JSON object (empty when there is none or it is not an object). */
    fun json(): Map<String, Any?> =
        if (body.isEmpty()) emptyMap() else (fromJson(Json.parseToJsonElement(String(body))) as? Map<String, Any?>) ?: emptyMap()

    fun jsonValue(): Any? = if (body.isEmpty()) null else fromJson(Json.parseToJsonElement(String(body)))

    fun send(status: Int, value: Any?) =
        StubServer.send(exchange, status, "application/json", if (value == null) ByteArray(0) else toJson(value).toString().toByteArray())

    fun sendBytes(status: Int, type: String, bytes: ByteArray, fileName: String? = null) {
        if (fileName != null) exchange.responseHeaders.add("Content-Disposition",
            "attachment; filename=\"${fileName.replace("\"", "")}\"; filename*=UTF-8''${java.net.URLEncoder.encode(fileName, "UTF-8").replace("+", "%20")}")
        StubServer.send(exchange, status, type, bytes)
    }

    fun redirect(location: String) {
        exchange.responseHeaders.add("Location", location)
        exchange.sendResponseHeaders(302, -1)
    }

    companion object {
        /**
         * Keeps + literal in path segments, where only %20 means a space, unlike the query and
         * form text that parseForm reads.
         */
        fun decode(text: String): String = URLDecoder.decode(text.replace("+", "%2B"), "UTF-8")

        fun parseForm(text: String?): Map<String, String> =
            if (text.isNullOrEmpty()) emptyMap() else text.split('&').filter { it.isNotEmpty() }.associate {
                val key = it.substringBefore('=')
                URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }
    }
}

fun toJson(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJson(it.value) })
    is Iterable<*> -> JsonArray(value.map { toJson(it) })
    is Array<*> -> JsonArray(value.map { toJson(it) })
    else -> JsonPrimitive(value.toString())
}

fun fromJson(element: JsonElement): Any? = when (element) {
    is JsonNull -> null
    is JsonObject -> element.mapValues { fromJson(it.value) }
    is JsonArray -> element.map { fromJson(it) }
    is JsonPrimitive -> if (element.isString) element.content
        else element.booleanOrNull ?: element.longOrNull ?: element.doubleOrNull ?: element.content
}
