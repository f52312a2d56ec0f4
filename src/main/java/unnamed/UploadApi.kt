// The upload calls (presign, new part URLs, complete, complete a direct upload) and the uploader's helpers that turn
// their results and the storage's answers into values or UploadExceptions.
package unnamed

import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/** POST files/uploads/presign (PageRepository's presignUpload). */
class PresignApi(client: HttpClient) : PageRepository(client) {
    suspend fun presign(request: PresignRequest, spec: RequestSpec): PresignResult = presignUpload(request, spec)
}

/** The calls on an upload once presigned; each gives an ApiResult as PageRepository's calls do. */
class UploadApi(val client: HttpClient) {
    // The decompiled callers pass a flag and a defaults mask after the client; neither changes a call.
    constructor(client: HttpClient, flag: Boolean, mask: Short) : this(client)

    /** POST files/uploads/{id}/parts {partNumbers}: the plan with new URLs for those parts. */
    suspend fun requestPartUrls(request: MissingPartsRequest, uploadId: String, spec: RequestSpec): ApiResult<MultipartPlan> =
        send("$uploadId/parts", request, spec) { ApiHttp.json.decodeFromString(PlanResponse.serializer(), it).plan }

    /** POST files/uploads/{id}/complete {parts: [{etag, number}]}: the receipt. */
    suspend fun completeParts(request: CompleteRequest, uploadId: String, spec: RequestSpec): ApiResult<UploadReceipt> {
        val body = buildJsonObject {
            put("parts", buildJsonArray {
                for (part in request.parts) {
                    part as UploadedPart
                    add(buildJsonObject { put("etag", part.etag); put("number", part.number) })
                }
            })
        }
        return send("$uploadId/complete", body, spec) { ApiHttp.json.decodeFromString(UploadReceipt.serializer(), it) }
    }

    /** POST files/uploads/{id}/complete without parts (a presigned single-part upload): the receipt. */
    suspend fun completeDirect(uploadId: String, spec: RequestSpec): ApiResult<UploadReceipt> =
        send("$uploadId/complete", JsonObject(emptyMap()), spec) { ApiHttp.json.decodeFromString(UploadReceipt.serializer(), it) }

    private suspend fun <T> send(route: String, body: Any, spec: RequestSpec, decode: (String) -> T): ApiResult<T> =
        try {
            val response = client.post {
                url(spec.baseUrl.trimEnd('/') + "/files/uploads/" + route)
                header("Accept", "application/json")
                header("Content-Type", "application/json")
                setBody(if (body is JsonObject) body else ApiHttp.json.encodeToJsonElement(MissingPartsRequest.serializer(), body as MissingPartsRequest))
                spec.headers.forEach { (n, v) ->
                    headers.remove(n)
                    headers.append(n, v)
                }
            }
            val text = response.bodyAsText()
            if (response.status.isSuccess()) {
                Success(decode(text))
            } else {
                ApiResult.Failure(PresignError.Http(response.status.description, response.status.value, text.ifBlank { null }))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            ApiResult.Failure(PresignError.Network(e))
        } catch (e: kotlinx.serialization.SerializationException) {
            ApiResult.Failure(PresignError.Decoding(e))
        } catch (e: Exception) {
            ApiResult.Failure(PresignError.Unknown(e))
        }

    @kotlinx.serialization.Serializable
    private class PlanResponse(val plan: MultipartPlan)
}

/**
 * The value of an upload call's result; a failure becomes an UploadException of [step]: a status
 * (with the service's code and details from the error body) is HTTP_RETRYABLE or HTTP, anything else NETWORK.
 */
fun unwrapOrThrow(result: ApiResult<*>, step: UploadStep): Any? {
    val error = when (result) {
        is Success -> return result.value
        is ApiResult.Failure -> result.error
    }
    if (error is ErrorInfo) {
        val json = error.body?.let { runCatching { ApiHttp.json.parseToJsonElement(it).jsonObject }.getOrNull() }
        val code = (json?.get("code") as? JsonPrimitive)?.contentOrNull
        val details = (json?.get("details") as? JsonObject)?.mapValues { (it.value as? JsonPrimitive)?.contentOrNull }.orEmpty()
        val reason = if (UploadErrors.isRetryableStatus(error.statusCode)) FailureReason.HTTP_RETRYABLE else FailureReason.HTTP
        throw UploadException(step, reason, error.statusCode, code, details)
    }
    throw UploadException(step, FailureReason.NETWORK, cause = error as? Throwable ?: (error as? IoError)?.cause)
}

/** A storage answer that is not a success fails the transfer with its status. */
fun requireSuccess(response: UploadResponse) {
    if (response.status in 200..299) return
    val reason = if (UploadErrors.isRetryableStatus(response.status)) FailureReason.HTTP_RETRYABLE else FailureReason.HTTP
    throw UploadException(UploadStep.TRANSFER, reason, response.status, requestSent = true)
}

/** The wait before try [attempt] + 1 of a part: [base] doubled per earlier try. */
fun backoffDelay(attempt: Int, base: Duration): Duration = base * (1 shl (attempt - 1).coerceIn(0, 10))

/** The share of [total] bytes [done], 0.15 to 0.95 of the whole upload (presign and confirm take the rest). */
fun progressFraction(done: Long, total: Long): Double =
    if (total <= 0L) 0.95 else 0.15 + 0.8 * (done.toDouble() / total.toDouble()).coerceIn(0.0, 1.0)
