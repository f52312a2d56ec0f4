// Parses the JSON text held in an okio buffer with gson, strictly or leniently.
package unnamed

import com.google.gson.JsonElement
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.stream.JsonReader
import java.io.InputStreamReader

object BufferParser {

    /** The JSON value the buffer holds; lenient accepts gson's relaxed syntax (unquoted names, single quotes, ...). */
    @JvmStatic
    fun parse(buffer: DataBuffer, lenient: Boolean): JsonElement {
        val reader = JsonReader(InputStreamReader(buffer.inputStream(), Charsets.UTF_8))
        reader.isLenient = lenient
        return TypeAdapters.JSON_ELEMENT.read(reader)
    }
}
