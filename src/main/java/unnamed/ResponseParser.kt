// Reads the authorization redirect: the URL's query and fragment parameters, as a TokenResponse.
package unnamed

import java.net.URI
import java.net.URLDecoder

object ResponseParser {

    /** The redirect URL's parts (a malformed URL throws). */
    class Parsed(val uri: URI) {
        fun toResponse(): TokenResponse {
            val parameters = LinkedHashMap<String, String>()
            // Fragment parameters (response_mode=fragment) are read after the query's and win.
            for (part in listOfNotNull(uri.rawQuery, uri.rawFragment)) {
                for (pair in part.split('&')) {
                    if (pair.isEmpty()) continue
                    val name = pair.substringBefore('=')
                    val value = pair.substringAfter('=', "")
                    parameters[URLDecoder.decode(name, "UTF-8")] = URLDecoder.decode(value, "UTF-8")
                }
            }
            return TokenResponse(parameters)
        }
    }

    @JvmStatic
    fun parse(url: String): Parsed = Parsed(URI(url))
}

/** A named request parameter; selector 1: the OAuth state, whose value is the flow's id. */
class StateParam(val name: String, val value: String, private val selector: Byte)
