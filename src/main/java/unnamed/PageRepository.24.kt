package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import unnamed.ResponseException
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.isSuccess
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Both fetches return a Result instead of throwing; only coroutine cancellation escapes to the
 * caller.
 */
class PageRepository(val client: HttpClient) {
    suspend fun fetchSpend(projectId: String, auth: RequestSpec) =
        try {
            val resp = client.get(auth.baseUrl.trimEnd('/') + "/projects/$projectId/spend") {
                accept(ContentType.Application.Json)
                // Each configured header replaces any earlier value of the same name
                auth.headers.forEach { (k, v) ->
                    headers.remove(k)
                    headers.append(k, v)
                }
            }
            // Any non-2xx status becomes an Http failure carrying the status text, the code and
            // the body.
            if (resp.status.isSuccess()) {
                Result.Success(resp.body<SpendDto>())
            } else {
                Result.Failure(
                    Result.Failure.Http(
                        resp.status.description,
                        resp.status.value,
                        resp.bodyAsText().takeIf { it.isNotBlank() }
                    )
                )
            }
        } catch (t: ResponseException) {
            // The status is read first; the body text is optional
            val status = t.response.status
            Result.Failure(
                Result.Failure.Http(
                    status.description,
                    status.value,
                    runCatching { t.response.bodyAsText() }.getOrNull()
                        ?.takeIf { it.isNotBlank() }
                )
            )
        } catch (t: IOException) {
            Result.Failure(Result.Failure.Io(t))
        } catch (t: lh0) {
            Result.Failure(Result.Failure.WrapperError(t))
        } catch (t: d63) {
            Result.Failure(Result.Failure.WrapperError(t))
        } catch (t: CancellationException) {
            // Cancellation must be rethrown and caught before Exception; otherwise the generic
            // handler would swallow it and the coroutine would keep running.
            throw t
        } catch (t: Exception) {
            Result.Failure(Result.Failure.ExceptionFailure(t))
        }

    suspend fun fetchInstructions(model: String?, auth: RequestSpec) =
        try {
            val base = auth.baseUrl.trimEnd('/') + "/instructions"
            // A null model adds no parameter, so the URL is just ".../instructions".
            val query = buildList {
                model?.let { add("project=${it}") }
            }
            // With model "m" this gives ".../instructions?project=m".
            val urlToCall = if (query.isEmpty()) base else base + "?" + query.joinToString("&")
            val resp = client.get(urlToCall) {
                accept(ContentType.Application.Json)
                // Each configured header replaces any earlier value of the same name
                auth.headers.forEach { (k, v) ->
                    headers.remove(k)
                    headers.append(k, v)
                }
            }
            if (resp.status.isSuccess()) {
                Result.Success(resp.body<PageDto>())
            } else {
                Result.Failure(
                    Result.Failure.Http(
                        resp.status.description,
                        resp.status.value,
                        resp.bodyAsText().takeIf { it.isNotBlank() }
                    )
                )
            }
        } catch (t: ResponseException) {
            // The status is read first; the body text is optional
            val status = t.response.status
            Result.Failure(
                Result.Failure.Http(
                    status.description,
                    status.value,
                    runCatching { t.response.bodyAsText() }.getOrNull()
                        ?.takeIf { it.isNotBlank() }
                )
            )
        } catch (t: IOException) {
            Result.Failure(Result.Failure.Io(t))
        } catch (t: lh0) {
            Result.Failure(Result.Failure.WrapperError(t))
        } catch (t: d63) {
            Result.Failure(Result.Failure.WrapperError(t))
        } catch (t: CancellationException) {
            throw t
        } catch (t: Exception) {
            Result.Failure(Result.Failure.ExceptionFailure(t))
        }
}
