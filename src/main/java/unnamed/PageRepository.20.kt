package unnamed

import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Fetches a project's memory and lists projects over the HTTP client, and turns each outcome
 * into a result.
 */
class PageRepository(val client: HttpClient) {

    /**
     * runCatching also catches CancellationException and Errors; the handler rethrows them so
     * cancellation still propagates, and maps every other Exception to a Failure.
     */
    suspend fun getMemory(
        project: String?,
        spec: RequestSpec,
    ): Any = runCatching {
        val params = buildList {
            // With a null project no query is added, so the route stays "/memory" with no "?".
            if (project != null) add("project=$project")
        }
        val route = "/memory" + if (params.isNotEmpty()) "?" + params.joinToString("&") else ""
        val url = spec.baseUrl.trimEnd('/') + route

        val call = client.request {
            url(url)
            header("Accept", "application/json")
            // Removing first makes a spec header replace any earlier value, including Accept,
            // instead of sending it twice.
            spec.headers.forEach { (name, value) ->
                headers.remove(name)
                headers.append(name, value)
            }
            method = HttpMethod.Get
        }
        readNotebook(call)
    }.getOrElse { error ->
        when (error) {
            is HttpResponseException -> failureInfo(error.response)
            is IOException -> Failure(NetworkError(error))
            is ConvertException -> Failure(ParseError(error))
            is DecodeException -> Failure(ParseError(error))
            is CancellationException -> throw error
            is Exception -> Failure(UnexpectedError(error))
            else -> throw error
        }
    }

    suspend fun listProjects(size: Int?, spec: RequestSpec): Any = runCatching {
        val params = buildList {
            if (size != null) add("size=$size")
        }
        val route = "/projects" + if (params.isNotEmpty()) "?" + params.joinToString("&") else ""
        val url = spec.baseUrl.trimEnd('/') + route

        val call = client.request {
            url(url)
            header("Accept", "application/json")
            spec.headers.forEach { (name, value) ->
                headers.remove(name)
                headers.append(name, value)
            }
            method = HttpMethod.Get
        }
        readProjects(call)
    }.getOrElse { error ->
        when (error) {
            is HttpResponseException -> failureInfo(error.response)
            is IOException -> Failure(NetworkError(error))
            is ConvertException -> Failure(ParseError(error))
            is DecodeException -> Failure(ParseError(error))
            is CancellationException -> throw error
            is Exception -> Failure(UnexpectedError(error))
            else -> throw error
        }
    }

    /**
     * A non-success status that reaches here without an exception is still turned into a Failure.
     */
    private suspend fun readNotebook(call: HttpResponse): Any =
        if (call.status.isSuccess()) {
            Success(call.body<NotebookDto>())
        } else {
            errorFrom(call)
        }

    private suspend fun readProjects(call: HttpResponse): Any =
        if (call.status.isSuccess()) {
            Success(call.body<PageDtoProjectDto>())
        } else {
            errorFrom(call)
        }

    // Reading the body of a failed response may itself fail; the error is then reported without a message.
    private suspend fun failureInfo(call: HttpResponse): Any =
        runCatching { call.bodyAsText() }.getOrNull()
            ?.takeIf(String::isNotBlank)
            .let { raw ->
                Failure(
                    ErrorInfo2(
                        call.status.description,
                        call.status.value,
                        raw,
                    )
                )
            }

    private suspend fun errorFrom(call: HttpResponse): Any {
        // If reading this body throws, the caller's handler maps the exception, e.g. an
        // IOException becomes NetworkError.
        val body = call.bodyAsText()
        // A blank body is reported as a null message.
        val message = body.takeIf(String::isNotBlank)
        return Failure(
            ErrorInfo2(
                call.status.description,
                call.status.value,
                message,
            )
        )
    }

}
