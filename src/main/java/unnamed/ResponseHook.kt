// A response observer as ActionContinuation kind 0 runs it: its handler gets the call's client, the response and the body read by its reader.
package unnamed

/** Reads a response's body (for example its text). */
fun interface BodyReader {
    suspend fun read(): Any?
}

/** onResponse is called with the response once bodyReader has read its body. */
class ResponseHook(
    @JvmField val onResponse: suspend (ResponseContext) -> Any?,
    @JvmField val bodyReader: BodyReader,
)

/** What a response observer is given: the client that made the call, the response and its body. */
data class ResponseContext(val client: HttpClient, val response: HttpResponse, val body: Any?)
