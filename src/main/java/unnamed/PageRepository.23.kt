package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import unnamed.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.ContentConvertException
import kotlinx.serialization.SerializationException
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Each call returns a result type instead of throwing, except on cancellation.
 */
public class PageRepository(private val client: HttpClient, private val config: ApiConfig) {

    public suspend fun presignUpload(body: UploadRequest?, spec: RequestSpec): PresignResult {
        // Trimming the trailing slash keeps a single separator: "base/" and "base" both give
        // "base/files/uploads/presign".
        val endpoint = "${spec.baseUrl.trimEnd('/')}/files/uploads/presign"
        try {
            val response = client.post {
                method = HttpMethod.Post
                url(endpoint)
                header("Accept", "application/json")
                header("Content-Type", "application/json")
                setBody(body)
                // Remove-then-append makes each spec header replace any value already set, such as
                // Accept, rather than send a second value.
                spec.headers.forEach { (n, v) ->
                    headers.remove(n)
                    headers.append(n, v)
                }
            }
            // A non-success status that comes back without a throw is handled here; a thrown
            // ResponseException is handled by the catch below.
            if (response.status.isSuccess()) {
                return PresignResult.Success(response.body<UploadPresign>())
            }
            // A blank error body becomes null, the same as in the catch branch.
            val text = response.bodyAsText().ifBlank { null }
            return PresignResult.Failure(
                PresignError.Http(response.status.description, response.status.value, text),
            )
        } catch (e: ResponseException) {
            val status = e.response.status
            // The error body is optional; a missing or blank one is passed on as null.
            val text = runCatching { e.response.bodyAsText() }.getOrNull()
            return PresignResult.Failure(
                PresignError.Http(
                    status.description,
                    status.value,
                    if (text != null && !text.isBlank()) text else null,
                ),
            )
        } catch (e: IOException) {
            return PresignResult.Failure(PresignError.Network(e))
        } catch (e: ContentConvertException) {
            // Both converter and serialization failures map to Decoding.
            return PresignResult.Failure(PresignError.Decoding(e))
        } catch (e: SerializationException) {
            return PresignResult.Failure(PresignError.Decoding(e))
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of returning
            // Unknown; this catch must stay above the generic Exception catch.
            throw e
        } catch (e: Exception) {
            return PresignResult.Failure(PresignError.Unknown(e))
        }
    }

    public suspend fun fetchPrices(spec: RequestSpec): PricesResult {
        val endpoint = "${spec.baseUrl.trimEnd('/')}/prices"
        try {
            val response = client.get(endpoint) {
                header("Accept", "application/json")
                // Same replace rule as in presignUpload: spec headers override the default Accept.
                spec.headers.forEach { (n, v) ->
                    headers.remove(n)
                    headers.append(n, v)
                }
            }
            if (response.status.isSuccess()) {
                return PricesResult.Success(response.body<Prices>())
            }
            val text = response.bodyAsText().ifBlank { null }
            return PricesResult.Failure(
                PricesError.Http(response.status.description, response.status.value, text),
            )
        } catch (e: ResponseException) {
            val status = e.response.status
            // The error body is optional; a missing or blank one is passed on as null.
            val text = runCatching { e.response.bodyAsText() }.getOrNull()
            return PricesResult.Failure(
                PricesError.Http(
                    status.description,
                    status.value,
                    if (text != null && !text.isBlank()) text else null,
                ),
            )
        } catch (e: IOException) {
            return PricesResult.Failure(PricesError.Network(e))
        } catch (e: ContentConvertException) {
            return PricesResult.Failure(PricesError.Decoding(e))
        } catch (e: SerializationException) {
            return PricesResult.Failure(PricesError.Decoding(e))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return PricesResult.Failure(PricesError.Unknown(e))
        }
    }
}
