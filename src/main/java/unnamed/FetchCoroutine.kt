/*
 * Builds an HTTP request with method kw1.d for the given URL. It copies every header and sets the
 * file body, then attaches an upload listener that bundles the cache, handler, timeout and retry
 * policy. It executes the request with client and packs the status code, the ETag header and the
 * string body into an UploadResponse.
 */
package unnamed

import io.ktor.client.plugins.HttpTimeoutCapability
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.setBody

private suspend fun fetchOutcome(
    client: lv1,
    url: String,
    headers: Map<String, String>,
    body: FileSource,
    cache: TransferResult,
    handler: Function1<*, *>,
    timeoutMillis: Long,
    retryPolicy: BoundsSupplier,
): UploadResponse {
    val request = RequestBuilder()
    request.method(kw1.d)
    UrlBuilder.setUrl(request.url, url)
    val cacheControl = by1()
    cacheControl.b(Long.MAX_VALUE)
    cacheControl.c(Long.MAX_VALUE)
    // Both settings of this object are set to Long.MAX_VALUE before it is attached as the
    // HttpTimeoutCapability configuration for this request.
    request.setCapability(HttpTimeoutCapability, cacheControl)

    for ((name, value) in headers) {
        QuestionComposables.putNonNull(request, name, value)
    }

    request.setBody(body)

    // Bundles the cache, handler, timeout and retry policy, and is attached as the upload listener.
    val listener = ListenerHolder(cache, handler, timeoutMillis, retryPolicy)
    request.onUpload(listener)
    request.method(kw1.d)

    val call = HttpCall(request, client)
    val response = call.execute()
    val status = response.status.code
    // headers.get returns null when the response has no ETag header, so UploadResponse then
    // receives null.
    val etag = response.headers.get("ETag")
    val body = ActionRunner.readBody(response, ResponseReader.stringType)

    // The cast throws ClassCastException if readBody returned anything other than a String.
    return UploadResponse(status, etag, body as String)
}
