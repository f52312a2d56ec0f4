package unnamed

import java.io.IOException
import java.util.concurrent.CancellationException

public class PageRepository(val client: HttpClient) {

    /**
     * Only cancellation is rethrown. Success and any other Exception are returned as
     * ApiSuccess(Unit) or ApiFailure.
     */
    public suspend fun fetchMemory(project: String?, requestParams: RequestParams): Any {
        val baseUrl = requestParams.baseUrl.trimEnd('/')
        val path = buildString {
            append(baseUrl)
            append("/memory")
            val query = buildList {
                if (project != null) add("project=$project")
            }
            // With a null project, no "?" is added and the path is just "<base>/memory".
            if (query.isNotEmpty()) {
                append("?")
                append(query.joinToString("&"))
            }
        }
        try {
            val response = client.delete {
                method = HttpMethod.Delete
                url(path)
                header("Accept", "application/json")
                // Caller-supplied headers replace any value already set
                for ((key, value) in requestParams.headers) {
                    headers.remove(key)
                    headers.append(key, value)
                }
            }
            if (!response.status.isSuccess()) {
                // A blank error body is reported as null rather than as an empty string.
                val responseBody = response.bodyAsText().takeIf { it.isNotBlank() }
                return ApiFailure(HttpError(response.status.description, response.status.value, responseBody))
            }
            response.body<Unit>()
            return ApiSuccess(Unit)
        } catch (e: HttpFailure) {
            val status = e.call.status
            // Reading the error body can fail too, so a failed read or a blank body gives a null
            // message.
            val message = runCatching { e.call.bodyAsText() }.getOrNull()?.takeIf { it.isNotBlank() }
            return ApiFailure(HttpError(status.description, status.value, message))
        } catch (e: IOException) {
            return ApiFailure(IoError(e))
        } catch (e: ApiClientException) {
            return ApiFailure(ClientError(e))
        } catch (e: ConversionException) {
            return ApiFailure(ClientError(e))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return ApiFailure(SerializationError(e))
        }
    }

    public suspend fun createProject(
        request: ProjectRequest?,
        requestParams: RequestParams,
    ): Any {
        val baseUrl = requestParams.baseUrl.trimEnd('/')
        val path = "$baseUrl/projects"
        try {
            val response = client.post {
                method = HttpMethod.Post
                url(path)
                header("Accept", "application/json")
                header("Content-Type", "application/json")
                setBody(request)
                // Caller-supplied headers replace any value already set
                for ((key, value) in requestParams.headers) {
                    headers.remove(key)
                    headers.append(key, value)
                }
            }
            if (response.status.isSuccess()) {
                return ApiSuccess(response.body<ProjectDto>())
            }
            val responseBody = response.bodyAsText().takeIf { it.isNotBlank() }
            return ApiFailure(HttpError(response.status.description, response.status.value, responseBody))
        } catch (e: HttpFailure) {
            val status = e.call.status
            val message = runCatching { e.call.bodyAsText() }.getOrNull()?.takeIf { it.isNotBlank() }
            return ApiFailure(HttpError(status.description, status.value, message))
        } catch (e: IOException) {
            return ApiFailure(IoError(e))
        } catch (e: ApiClientException) {
            return ApiFailure(ClientError(e))
        } catch (e: ConversionException) {
            return ApiFailure(ClientError(e))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return ApiFailure(SerializationError(e))
        }
    }
}
