package unnamed

import java.io.IOException
import java.util.concurrent.CancellationException

// Request functions of the repository: each builds a GET request, sends it, and maps success or failure into a result.
class PageRepository(val client: HttpClient) {

    suspend fun getSpendReport(period: String, zone: String, spec: RequestSpec): ApiResult<SpendReportDto> {
        val baseUrl = StringUtils.trimEnd(spec.baseUrl, '/')
        val url = buildString {
            append(baseUrl)
            append("/spend")
            val q = buildList {
                // With period=month and zone=eu the URL ends "/spend?period=month&zone=eu".
                add("period=$period")
                add("zone=$zone")
            }
            if (q.isNotEmpty()) {
                append("?")
                append(
                    q
                        .joinToString("&")
                )
            }
        }

        return try {
            val builder = RequestBuilder()
            RequestUrls.url(builder, url)
            RequestHeaders.header(builder, "Accept", "application/json")
            val headers = builder.headers
            // Headers from the spec replace any value already set under the same name
            for ((key, value) in spec.headers) {
                headers.remove(key)
                headers.append(key, value)
            }
            builder.setMethod(RequestMethod.GET)
            val response = RequestStatement(builder, client).execute()
            if (ListUtils.isSuccess(response.status())) {
                val kClass = TypeReflection.kotlinClass(SpendReportDto::class.java)
                // A throw while building the type is swallowed, and null is passed as the type.
                val kType = try { TypeReflection.typeOf(SpendReportDto::class.java) } catch (ignored: Throwable) { null }
                ApiResult.Success(response.call().readBody(BodyType(kClass, false, kType)) as SpendReportDto)
            } else {
                val body = ResponseReader.bodyText(response)
                // A blank error body is reported as null, not as an empty string.
                ApiResult.Failure(ErrorInfo(response.status().description, response.status().code, if (StringUtils.isBlank(body)) null else body))
            }
        } catch (e: ResponseException) {
            val r = e.response
            val status = r.status()
            // Reading the error body may itself throw; the failure then keeps status and code with
            // a null body.
            val body = try { ResponseReader.bodyText(r) } catch (ignored: Throwable) { null }
            ApiResult.Failure(ErrorInfo(status.description, status.code, body?.takeIf { !StringUtils.isBlank(it) }))
        } catch (e: IOException) {
            ApiResult.Failure(IoError(e))
        } catch (e: ClientException) {
            ApiResult.Failure(ErrorWrapper(e))
        } catch (e: NetworkException) {
            ApiResult.Failure(ErrorWrapper(e))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Failure(ExceptionFailure(e))
        }
    }

    suspend fun getWaitingQuestions(spec: RequestSpec): ApiResult<List<WaitingQuestionDto>> {
        val baseUrl = StringUtils.trimEnd(spec.baseUrl, '/')
        val url = Strings.concat(baseUrl, "/questions")
        return try {
            val builder = RequestBuilder()
            RequestUrls.url(builder, url)
            RequestHeaders.header(builder, "Accept", "application/json")
            val headers = builder.headers
            // Headers from the spec replace any value already set under the same name
            for ((key, value) in spec.headers) {
                headers.remove(key)
                headers.append(key, value)
            }
            builder.setMethod(RequestMethod.GET)
            val r = RequestStatement(builder, client).execute()
            if (ListUtils.isSuccess(r.status())) {
                val kClass = TypeReflection.kotlinClass(List::class.java)
                // If building the full type throws, null is passed as the type rather than failing
                // the request.
                val kType = try {
                    val elementType = TypeReflection.typeOf(WaitingQuestionDto::class.java)
                    // The element type is attached because List::class alone carries no element
                    // type for body decoding.
                    TypeReflection.typeOf(List::class.java, TypeProjections.invariant(elementType))
                } catch (ignored: Throwable) { null }
                ApiResult.Success(r.call().readBody(BodyType(kClass, false, kType)) as List<WaitingQuestionDto>)
            } else {
                val body = ResponseReader.bodyText(r)
                ApiResult.Failure(ErrorInfo(r.status().description, r.status().code, if (StringUtils.isBlank(body)) null else body))
            }
        } catch (e: ResponseException) {
            val r = e.response
            val status = r.status()
            val body = try { ResponseReader.bodyText(r) } catch (ignored: Throwable) { null }
            ApiResult.Failure(ErrorInfo(status.description, status.code, body?.takeIf { !StringUtils.isBlank(it) }))
        } catch (e: IOException) {
            ApiResult.Failure(IoError(e))
        } catch (e: ClientException) {
            ApiResult.Failure(ErrorWrapper(e))
        } catch (e: NetworkException) {
            ApiResult.Failure(ErrorWrapper(e))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Failure(ExceptionFailure(e))
        }
    }

}
