// The uploader's (LimitStore's) steps, stages and failures, its progress callback, and the bodies of the upload calls
// (POST files/uploads/presign, files/uploads/{id}/parts, files/uploads/{id}/complete, files/uploads/server).
package unnamed

import java.io.IOException
import kotlinx.serialization.Serializable

/** The call of an upload that failed. */
enum class UploadStep { PRESIGN, TRANSFER, CONFIRM }

/** Why an upload call failed. */
enum class FailureReason { NETWORK, INITIAL_STALL, STALL, RESPONSE_TIMEOUT, HTTP_RETRYABLE, HTTP, FILE_UNREADABLE }

/** What an upload reports it is doing. */
enum class UploadStage { PRESIGNING, UPLOADING, CONFIRMING }

/** Receives an upload's progress (0 to 1) and stage; immediate reports are not held back. */
fun interface ProgressReporter {
    fun report(fraction: Double, stage: UploadStage, immediate: Boolean)
}

/**
 * One failed upload call: its step and reason, the HTTP status, the service's error code and details
 * where it sent them, and whether the request body had been sent in full.
 */
class UploadException(
    val step: UploadStep,
    val reason: FailureReason,
    val status: Int? = null,
    val code: String? = null,
    val details: Map<String, Any?> = emptyMap(),
    val requestSent: Boolean = false,
    cause: Throwable? = null,
) : IOException("upload ${step.name.lowercase()} failed: $reason" + (status?.let { " ($it)" } ?: ""), cause)

/** An upload that failed for good, with what the user is told (its [failure]). */
class UploadFailedException(val failure: Failure, cause: UploadException) : IOException(cause.message, cause) {
    /** The failed step and reason, the status and code, and whether the direct upload was the last try. */
    data class Failure(
        val step: UploadStep,
        val reason: FailureReason,
        val status: Int?,
        val code: String?,
        val afterFallback: Boolean,
    )
}

/** Which upload failures are worth another try. */
object UploadErrors {
    /** 408, 429 and the 5xx statuses. */
    @JvmStatic
    fun isRetryableStatus(status: Int?): Boolean = status != null && (status == 408 || status == 429 || status in 500..599)

    /** A part upload is tried again after network failures, stalls, timeouts and retryable statuses. */
    @JvmStatic
    fun isRetryable(e: UploadException): Boolean = when (e.reason) {
        FailureReason.NETWORK, FailureReason.INITIAL_STALL, FailureReason.STALL,
        FailureReason.RESPONSE_TIMEOUT, FailureReason.HTTP_RETRYABLE -> true
        FailureReason.HTTP -> isRetryableStatus(e.status)
        FailureReason.FILE_UNREADABLE -> false
    }

    /** A whole upload is tried again (with other streams, then directly) only after a retryable transfer failure. */
    @JvmStatic
    fun isRecoverable(e: UploadException): Boolean = e.step == UploadStep.TRANSFER && isRetryable(e)

    @JvmStatic
    fun toFailure(e: UploadException, afterFallback: Boolean): UploadFailedException.Failure =
        UploadFailedException.Failure(e.step, e.reason, e.status, e.code, afterFallback)
}

/** The storage's answer to one uploaded body: its status, ETag header and text. */
data class UploadResponse(val status: Int, val etag: String?, val body: String)

/** What a finished upload gives: its id and location (and its size and name). */
@Serializable
data class UploadReceipt(val id: String = "", val location: String = "", val size: Long? = null, val name: String? = null)

/** How the parts of an upload go: their size and the URL each part is sent to. */
@Serializable
data class MultipartPlan(val partSize: Long, val parts: List<Part>) {
    @Serializable
    data class Part(val number: Int, val url: String)
}

/** The presign body: the file's name and size, and the stream count asked for. */
typealias PresignRequest = UploadRequest

/** The parts to be given new URLs. */
@Serializable
data class MissingPartsRequest(val partNumbers: List<Int>)

/** The complete body: the uploaded parts (UploadedPart) by number with their ETags. */
class CompleteRequest(val parts: List<*>)
