package unnamed

import java.io.IOException
import java.util.concurrent.CancellationException

class PageRepository(val client: HttpClient) {

    /**
     * Sends the request for the missing tool labels and maps the outcome to a success
     * or error result.
     */
    suspend fun requestLabels(requestEntity: MissingToolLabel?, url: RequestParams): Any {
        val completeUrl = "${StringUtils.trimEnd(url.baseUrl, '/')}/tool-labels/missing"
        try {
            val requestBuilder = RequestBuilder().apply {
                setMethod(HttpMethod.Post)
                UrlBuilder.setUrl(this, completeUrl)
                HeaderUtils.putNonNull(this, "Accept", "application/json")
                HeaderUtils.putNonNull(this, "Content-Type", "application/json")
                if (requestEntity == null){
                    setBody(EmptyBody)
                    setBodyType(typeInfo<MissingToolLabel>())
                }
                else{
                    setBody(requestEntity)
                    setBodyType(typeInfo<MissingToolLabel>())
                }
                // Caller-supplied headers replace any value already set under the same name
                for (entry in url.headers){
                    headers.remove(entry.key)
                    headers.append(entry.key, entry.value)
                }
            }

            requestBuilder.setMethod(HttpMethod.Post)

            val call = HttpCall(requestBuilder, client)
            val response = call.execute()
            if (!ListUtils.isSuccess(response.status())) {
                val text = ActionRunner.bodyAsText(response)

                // A blank error body is reported as a null message rather than an empty string.
                val textBody: String? = text.takeIf { StringUtils.isBlank(it).not() }

                return ErrorResult(
                    ApiResult(
                        response.status().description,
                        response.status().value,
                        textBody
                    )
                )
            }

            response.call().body(typeInfo<Unit>()) as Unit

            return SuccessResult(Unit)
        } catch (e: HttpResponseException) {
            val errorResponse = e.response
            val status = errorResponse.status()
            // A failure while reading the error body is dropped, so the status code and
            // description are still returned.
            val errorText = runCatching { ActionRunner.bodyAsText(errorResponse) }.getOrNull()
            val message = if (errorText != null && !StringUtils.isBlank(errorText)) errorText else null
            return ErrorResult(ApiResult(status.description, status.value, message))
        } catch (e: IOException) {
            return ErrorResult(NetworkError(e))
        } catch (e: ContentConversionException) {
            return ErrorResult(ConversionError(e))
        } catch (e: DataDecodingException) {
            return ErrorResult(ConversionError(e))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return ErrorResult(UnexpectedError(e))
        }

    }

}
