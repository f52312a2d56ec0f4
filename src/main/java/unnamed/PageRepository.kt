// The app's repository of the service's API calls: each call builds its request, sends it with the client and gives the outcome as an ApiResult.
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.encodeURLParameter
import io.ktor.http.isSuccess
import io.ktor.serialization.ContentConvertException
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
import kotlinx.serialization.SerializationException

/**
 * Holds one HttpClient and exposes one suspend function per service endpoint. Each request
 * function joins the caller's base URL with a fixed path and an optional query, sends a single
 * request, and turns the outcome into a result value instead of throwing. Each one rethrows
 * CancellationException and maps other exceptions raised while sending or reading into failure
 * values. Result types differ between functions, and several are declared as Any, so callers must
 * check the concrete type they get back.
 */
open class PageRepository(val client: HttpClient) {
    suspend fun saveProject(
        dto: ProjectRequest?,
        id: String,
        creds: RequestParams,
    ): AgentResult<ProjectDto> {
        // Trailing slashes are stripped so the join yields exactly one slash. A base of "svc//"
        // with id "p1" gives "svc/projects/p1". The id is joined as given.
        val base = creds.baseUrl.trimEnd('/')
        val url = base + "/projects/" + id
        return try {
            // The project is sent as a PUT with a JSON body. The outcome is judged below by
            // status, so the code works both when the client returns non-2xx responses and when it
            // throws for them.
            val response = client.put {
                method = HttpMethod.Put
                url(url)
                header("Accept", "application/json")
                header("Content-Type", "application/json")
                setBody(dto)
                // Caller headers are applied last, and each one first removes every value already
                // held under its name. So a creds entry "Accept" -> "text/plain" leaves only
                // text/plain, not two Accept values.
                creds.headers.forEach { (key, value) ->
                    headers.remove(key)
                    headers.append(key, value)
                }
            }
            // isSuccess covers 200..299. Any other status becomes AgentFailure with the status
            // description, the numeric code and the body.
            if (!response.status.isSuccess()) {
                // ifBlank turns a body of only whitespace, such as "  ", into a null message. This
                // read has no guard of its own, so if it throws, the catch clauses below handle
                // it; an IOException, for example, becomes IoError.
                val message = response.bodyAsText().ifBlank { null }
                AgentFailure(ErrorInfo2(response.status.description, response.status.value, message))
            } else {
                // Only a success status reaches decoding. A body that cannot be converted to
                // ProjectDto throws, and the catch clauses below map that exception.
                AgentSuccess(response.body<ProjectDto>())
            }
        } catch (e: v74) {
            // The status is taken before the body is read, so the failure keeps its code and
            // description even when the body read fails.
            val status = e.h.status
            // The error body is optional; failing to read it must not hide the status.
            val text = runCatching { e.h.bodyAsText() }.getOrNull()
            // Null or blank text becomes null. This gives the same shape as the non-2xx branch
            // inside the try, so callers see one failure form for both paths.
            val message = if (text != null && !text.isBlank()) text else null
            AgentFailure(ErrorInfo2(status.description, status.value, message))
        } catch (e: IOException) {
            // IOException is listed before the generic Exception clause so that transport and
            // stream faults get their own IoError kind.
            AgentFailure(IoError(e))
        } catch (e: lh0) {
            // lh0 and d63 are grouped under the same ParseError kind.
            AgentFailure(ParseError(e))
        } catch (e: d63) {
            AgentFailure(ParseError(e))
        } catch (e: CancellationException) {
            // This clause must stay above the Exception clause. CancellationException is an
            // Exception subtype, so it would otherwise become AgentError and the calling coroutine
            // would not learn that it was cancelled.
            throw e
        } catch (e: Exception) {
            // Every remaining Exception becomes AgentError. Throwables that are not Exceptions are
            // not caught and propagate to the caller.
            AgentFailure(AgentError(e))
        }
    }

    suspend fun fetchMemoryFile(
        fileName: String,
        project: String?,
        creds: RequestParams,
    ): AgentResult<MemoryFileDetailDto> {
        val baseUrl = creds.baseUrl.trimEnd('/')
        // The query part is added only when project is set. "svc/" with "a.md" and project "p"
        // gives "svc/memory/files/a.md?project=p". A null project gives "svc/memory/files/a.md"
        // with no trailing "?".
        val url = buildString {
            append(baseUrl)
            append("/memory/files/$fileName")
            val params = buildList {
                if (project != null) {
                    add("project=$project")
                }
            }
            // The emptiness check keeps a bare "?" off the URL when no parameter was added.
            if (params.isNotEmpty()) {
                append("?")
                append(params.joinToString("&"))
            }
        }
        return try {
            // Accept is set before the caller headers, so a caller entry with the same name can
            // remove and replace it.
            val response = client.get(url) {
                header("Accept", "application/json")
                creds.headers.forEach { (key, value) ->
                    headers.remove(key)
                    headers.append(key, value)
                }
            }
            // Non-2xx statuses are turned into failures here. The error body is read without a
            // guard, so a read failure is routed to the catch clauses below instead of surfacing
            // as an HTTP failure.
            if (!response.status.isSuccess()) {
                val message = response.bodyAsText().ifBlank { null }
                AgentFailure(ErrorInfo2(response.status.description, response.status.value, message))
            } else {
                // The body is decoded as MemoryFileDetailDto only after the status check has
                // passed.
                AgentSuccess(response.body<MemoryFileDetailDto>())
            }
        } catch (e: v74) {
            val status = e.h.status
            // The error body is optional; failing to read it must not hide the status.
            val text = runCatching { e.h.bodyAsText() }.getOrNull()
            val message = if (text != null && !text.isBlank()) text else null
            AgentFailure(ErrorInfo2(status.description, status.value, message))
        } catch (e: IOException) {
            AgentFailure(IoError(e))
        } catch (e: lh0) {
            AgentFailure(ParseError(e))
        } catch (e: d63) {
            AgentFailure(ParseError(e))
        } catch (e: CancellationException) {
            // This clause sits above the catch-all so that cancellation propagates unchanged
            // instead of turning into AgentError.
            throw e
        } catch (e: Exception) {
            AgentFailure(AgentError(e))
        }
    }

    suspend fun getSecrets(requestSpec: RequestSpec): RepoResult<SecretsDto> {

        // The URL is "<base>/secrets" with the base's trailing slashes trimmed. No query
        // parameters are added.
        val baseUrl = requestSpec.baseUrl.trimEnd('/')
        val url = "$baseUrl/secrets"

        return try {

            // The request is built on a RequestBuilder and then executed through HttpCall, not
            // through a client shortcut. The URL, headers and method must all be set before
            // execute runs.
            val builder = RequestBuilder()

            builder.url(url)

            // The JSON Accept default is written before the caller headers, so the
            // remove-and-append loop below can override it.
            builder.header("Accept", "application/json")

            val headers = builder.headers

            // Each configured header replaces any value already set under that name.
            requestSpec.headers.forEach { (k, v) ->
                headers.remove(k)
                headers.append(k, v)
            }

            // The method is assigned last, after the headers. What counts is the value the builder
            // holds when the call executes.
            builder.method = HttpMethod.GET

            // The built request is bound to the shared client. execute sends it and returns the
            // response.
            val call = HttpCall(builder, client)

            val response = call.execute()

            if (response.status().isSuccess()) {

                // Decoding goes through the response converter with a TypeInfo built from
                // SecretsDto's class, a nullable flag of false, and the full type when typeOf
                // succeeds.
                val dto = response.converter()
                    .execute(
                        TypeInfo(
                            SecretsDto::class,
                            false,
                            // The full type may not be available at runtime; the class alone is used then.
                            try {
                                typeOf<SecretsDto>()
                            } catch (e: Throwable) {
                                null
                            }
                        )
                    )

                // The cast assumes the converter produced a SecretsDto. Any other value throws
                // ClassCastException, which the final Exception clause turns into
                // ExceptionFailure.
                RepoResult.Success(dto as SecretsDto)

            } else {

                // On a failure status, the body is kept only when it is not blank. This read is
                // not guarded, so an exception while reading goes to the catch clauses below.
                RepoResult.Failure(

                    ErrorInfo(

                        message = response.status().description,
                        statusCode = response.status().value,
                        body = response.read()
                            .takeIf { it.isNotBlank() }

                    )

                )

            }

        } catch (e: ResponseException) {

            // The response carried by the exception supplies the status. Its body read is wrapped
            // in runCatching, so a read failure leaves the body null.
            val r = e.response

            RepoResult.Failure(

                ErrorInfo(

                    message = r.status().description,
                    statusCode = r.status().value,
                    body = runCatching { r.read() }.getOrNull()
                        ?.takeIf { it.isNotBlank() }

                )

            )

        } catch (e: IOException) {

            // IOException is checked before ClientException and NetworkException. An IOException
            // subtype among those would therefore still be reported as IoError.
            RepoResult.Failure(
                IoError(e)
            )

        } catch (e: ClientException) {

            // ClientException and NetworkException are both reported as NetworkFailure.
            RepoResult.Failure(
                NetworkFailure(e)
            )

        } catch (e: NetworkException) {

            RepoResult.Failure(
                NetworkFailure(e)
            )

        } catch (e: CancellationException) {

            // This is rethrown ahead of the Exception clause so that coroutine cancellation is not
            // turned into a failure value.
            throw e

        } catch (e: Exception) {

            // Any other Exception is wrapped as ExceptionFailure. Errors are not caught.
            RepoResult.Failure(
                ExceptionFailure(e)
            )

        }
    }

    suspend fun getSiteNews(locale: String?, requestSpec: RequestSpec): SiteNewsResult<List<SiteNewsItem>> {

        val baseUrl = requestSpec.baseUrl.trimEnd('/')

        // locale=null gives "<base>/site-news". locale "en" gives "<base>/site-news?locale=en".
        val url = buildString {

            append(baseUrl)
            append("/site-news")

            val queryParts = buildList {

                locale?.let { add("locale=$it") }

            }

            // Without this check, an empty parameter list would leave a bare "?" at the end.
            if (queryParts.isNotEmpty()) {

                append("?")
                append(queryParts.joinToString("&"))

            }

        }

        return try {

            val builder = RequestBuilder()

            builder.url(url)

            builder.header("Accept", "application/json")

            val headers = builder.headers

            // Each configured header replaces any value already set under that name.
            requestSpec.headers.forEach { (k, v) ->
                headers.remove(k)
                headers.append(k, v)
            }

            builder.method = HttpMethod.GET

            val call = HttpCall(builder, client)

            val response = call.execute()

            if (response.status().isSuccess()) {

                // The raw class passed is List, and the full type List<SiteNewsItem> is added when
                // typeOf succeeds. Without the full type, only the raw List class guides
                // conversion.
                val dto = response.converter()
                    .execute(
                        TypeInfo(
                            List::class,
                            false,
                            // The full type may not be available at runtime; the class alone is used then.
                            try {
                                typeOf<List<SiteNewsItem>>()
                            } catch (e: Throwable) {
                                null
                            }
                        )
                    )

                // On the JVM this cast checks only that dto is a List. The element types are not
                // verified here, so a mismatched element shows up only where an item is later
                // used.
                @Suppress("UNCHECKED_CAST")
                SiteNewsResult.Success(dto as List<SiteNewsItem>)

            } else {

                // The failure shape matches getSecrets, but uses the SiteNews error types: status
                // description, code, and the body only if it is not blank.
                SiteNewsResult.Failure(

                    SiteNewsErrorInfo(

                        message = response.status().description,
                        statusCode = response.status().value,
                        body = response.read()
                            .takeIf { it.isNotBlank() }

                    )

                )

            }

        } catch (e: ResponseException) {

            // The exception's response gives the status. A body that cannot be read becomes null
            // instead of hiding that status.
            val r = e.response

            SiteNewsResult.Failure(

                SiteNewsErrorInfo(

                    message = r.status().description,
                    statusCode = r.status().value,
                    body = runCatching { r.read() }.getOrNull()
                        ?.takeIf { it.isNotBlank() }

                )

            )

        } catch (e: IOException) {

            SiteNewsResult.Failure(
                SiteNewsIoError(e)
            )

        } catch (e: ClientException) {

            // ClientException and NetworkException share the SiteNewsNetworkFailure kind.
            // IOException has already been matched above them.
            SiteNewsResult.Failure(
                SiteNewsNetworkFailure(e)
            )

        } catch (e: NetworkException) {

            SiteNewsResult.Failure(
                SiteNewsNetworkFailure(e)
            )

        } catch (e: CancellationException) {

            // Cancellation is rethrown before the catch-all Exception clause so that it reaches
            // the caller.
            throw e

        } catch (e: Exception) {

            SiteNewsResult.Failure(
                SiteNewsExceptionFailure(e)
            )

        }
    }

    /**
     * Sends the request for the missing tool labels and maps the outcome to a success
     * or error result.
     */
    suspend fun requestLabels(requestEntity: MissingToolLabel?, url: RequestParams): Any {
        // The target is "<base>/tool-labels/missing". It is built before the try, so anything
        // thrown here reaches the caller directly instead of becoming a Failure.
        val completeUrl = "${StringUtils.trimEnd(url.baseUrl, '/')}/tool-labels/missing"
        try {
            val requestBuilder = RequestBuilder().apply {
                setMethod(HttpMethod.Post)
                UrlBuilder.setUrl(this, completeUrl)
                HeaderUtils.putNonNull(this, "Accept", "application/json")
                HeaderUtils.putNonNull(this, "Content-Type", "application/json")
                // A null entity sends EmptyBody. Both branches declare MissingToolLabel as the
                // body type.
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

            // The method is set to POST once more after the builder block, so the request is sent
            // as a POST.
            requestBuilder.setMethod(HttpMethod.Post)

            val call = HttpCall(requestBuilder, client)
            val response = call.execute()
            // On a failure status, the body text is read and dropped if blank. It is then returned
            // inside ApiResult.Failure, wrapping an ApiResult built from the description, code and
            // text.
            if (!ListUtils.isSuccess(response.status())) {
                val text = ActionRunner.bodyAsText(response)

                val textBody: String? = text.takeIf { StringUtils.isBlank(it).not() }

                return ApiResult.Failure(
                    ApiResult(
                        response.status().description,
                        response.status().value,
                        textBody
                    )
                )
            }

            // A successful body is read as Unit and discarded. Success(Unit) follows, and because
            // the declared return type is Any, callers must inspect the concrete result.
            response.call().body(typeInfo<Unit>()) as Unit

            return Success(Unit)
        } catch (e: HttpResponseException) {
            // The exception's response supplies the status. A failing body read gives a null
            // message, while the description and code are kept.
            val errorResponse = e.response
            val status = errorResponse.status()
            val errorText = runCatching { ActionRunner.bodyAsText(errorResponse) }.getOrNull()
            val message = if (errorText != null && !StringUtils.isBlank(errorText)) errorText else null
            return ApiResult.Failure(ApiResult(status.description, status.value, message))
        } catch (e: IOException) {
            // IOException is reported as NetworkError. It must come before the Exception clause,
            // which would otherwise absorb it.
            return ApiResult.Failure(NetworkError(e))
        } catch (e: ContentConversionException) {
            // ContentConversionException and DataDecodingException both become ConversionError.
            return ApiResult.Failure(ConversionError(e))
        } catch (e: DataDecodingException) {
            return ApiResult.Failure(ConversionError(e))
        } catch (e: CancellationException) {
            // Cancellation is rethrown ahead of the catch-all so that the coroutine still sees it.
            throw e
        } catch (e: Exception) {
            return ApiResult.Failure(UnexpectedError(e))
        }

    }

    /**
     * Sends a GET to "<base>/turns/running" and decodes a List<RunningTurnDto>. The URL is built
     * inside the expression-bodied try, so it is covered by the same error mapping.
     */
    suspend fun fetchRunningTurns(params: RequestParams): Result<List<RunningTurnDto>> =
        try {
            val baseUrl = params.baseUrl.trimEnd('/') + "/turns/running"
            val call =
                client.get(baseUrl) {
                    header("Accept", "application/json")
                    // Caller-supplied headers replace any existing value for the same name.
                    for ((key, value) in params.headers) {
                        headers.remove(key)
                        headers.append(key, value)
                    }
                }
            // Only a 2xx status reaches decoding. Any other status is reported with its
            // description, code and body.
            if (call.status.isSuccess()) {
                Result.Success(call.body<List<RunningTurnDto>>())
            } else {
                // takeUnless drops a blank body, so a body of "\n" becomes null.
                val raw = call.bodyAsText().takeUnless { it.isBlank() }
                Result.Failure(ErrorInfo2(call.status.description, call.status.value, raw))
            }
        } catch (error: ResponseException) {
            // The response inside the exception gives the status. Its body is read inside
            // runCatching, so a read failure leaves raw null.
            val status = error.response.status
            val raw = runCatching { error.response.bodyAsText() }.getOrNull()
            Result.Failure(ErrorInfo2(status.description, status.value, raw?.takeUnless { it.isBlank() }))
        } catch (error: IOException) {
            // IOException becomes IoError before the more general clauses are tried.
            Result.Failure(IoError(error))
        } catch (error: lh0) {
            // lh0 and d63 are both reported as CancelledError here.
            Result.Failure(CancelledError(error))
        } catch (error: d63) {
            Result.Failure(CancelledError(error))
        } catch (error: CancellationException) {
            // This clause must stay above the Exception clause so that cancellation propagates.
            throw error
        } catch (error: Exception) {
            Result.Failure(UnexpectedError(error))
        }

    // Loads the instruction page from the server and turns the outcome into a success or a failure result.
    suspend fun loadInstructionPage(
        request: PageRequest?,
        project: String?,
        config: ApiConfig,
    ): PageResult<PageDto> {
        // The base is trimmed of trailing slashes before "/instructions" is appended. project=null
        // gives "<base>/instructions", and "p" gives "<base>/instructions?project=p".
        val normalizedBase = config.baseUrl.trimEnd('/')
        val builder = StringBuilder()
        builder.append(normalizedBase)
        builder.append("/instructions")
        val parameters = buildList {
            if (project != null) {
                add("project=$project")
            }
        }
        // The query, and its "?", are added only when the parameter list is not empty.
        if (parameters.isNotEmpty()) {
            builder.append("?")
            builder.append(parameters.joinToString("&"))
        }
        val query = builder.toString()

        return try {
            // The request is built separately and sent with client.request as a PUT, carrying
            // request as the JSON body.
            val httpRequest = HttpRequestBuilder().apply {
                method = HttpMethod.Put
                url(query)
                header("Accept", "application/json")
                header("Content-Type", "application/json")
                setBody(request)
                // Headers from the configuration replace any value already set for the same name.
                config.headers.forEach { (key, value) ->
                    headers.remove(key)
                    headers.append(key, value)
                }
            }
            // The method is assigned again after the apply block, so the request goes out as PUT.
            httpRequest.method = HttpMethod.Put
            val response = client.request(httpRequest)
            // A non-2xx status becomes ApiOutcome.Server. takeUnless turns a blank body into null.
            if (!response.status.isSuccess()) {
                val text = response.bodyAsText()
                PageResult.Failure(
                    ApiOutcome.Server(
                        response.status.description,
                        response.status.value,
                        text.takeUnless(String::isBlank),
                    ),
                )
            } else {
                // The response is decoded as PageDto only after the status check has passed.
                PageResult.Success(response.body<PageDto>())
            }
        } catch (throwable: ResponseException) {
            // The response carried by the exception supplies the status. The body is read best
            // effort and a blank one is dropped.
            val response = throwable.response
            val status = response.status
            val message = runCatching { response.bodyAsText() }
                .getOrNull()
                ?.takeIf(String::isNotBlank)
            PageResult.Failure(
                ApiOutcome.Server(
                    status.description,
                    status.value,
                    message,
                ),
            )
        } catch (throwable: IOException) {
            // IOException is listed before lh0 and d63, which both become ApiOutcome.Conversion.
            PageResult.Failure(ApiOutcome.Io(throwable))
        } catch (throwable: lh0) {
            PageResult.Failure(ApiOutcome.Conversion(throwable))
        } catch (throwable: d63) {
            PageResult.Failure(ApiOutcome.Conversion(throwable))
        } catch (throwable: CancellationException) {
            // Cancellation is rethrown before the catch-all so that it is not reported as
            // Unexpected.
            throw throwable
        } catch (throwable: Exception) {
            // Any other Exception becomes ApiOutcome.Unexpected. Errors propagate.
            PageResult.Failure(ApiOutcome.Unexpected(throwable))
        }
    }

    /**
     * Sends a PUT with request as JSON to "<base>/memory/files/<filePath>", with an optional
     * project query, and returns the updated MemoryFileDetailDto. The URL is built inside the try,
     * so it shares the same error mapping.
     */
    suspend fun updateMemoryFile(
        request: MemoryFileRequest?,
        filePath: String,
        projectId: String?,
        spec: RequestSpec,
    ): ApiResult<MemoryFileDetailDto> {
        return try {
            val urlBuilder = StringBuilder(spec.baseUrl.trimEnd('/'))
            urlBuilder.append("/memory/files/").append(filePath)
            val params = mutableListOf<String>()
            // A null projectId adds nothing. "p" gives "...?project=p".
            projectId?.let { params.add("project=$it") }
            if (params.isNotEmpty()) {
                urlBuilder.append("?").append(params.joinToString("&"))
            }
            val url = urlBuilder.toString()

            // Accept and Content-Type are added inside headers {}. spec.extraHeaders, not
            // spec.headers, are then applied on top, so an extra header of the same name replaces
            // these defaults.
            val apiCall = client.request {
                method = HttpMethod.Put
                url(url)
                headers {
                    append(HttpHeaders.Accept, "application/json")
                    append(HttpHeaders.ContentType, "application/json")
                }
                setBody(request)
                // Per-call headers replace any value already set for the same name
                spec.extraHeaders.forEach { (k, v) -> headers { remove(k); append(k, v) } }
            }

            if (apiCall.status.isSuccess()) {
                ApiResult.Success(apiCall.body<MemoryFileDetailDto>())
            } else {
                // ifBlank turns a whitespace-only body into null. This read is not guarded, so its
                // failure goes to the catch clauses below.
                val body = apiCall.bodyAsText().ifBlank { null }
                ApiResult.Failure(
                    ApiError.HttpError(
                        apiCall.status.description,
                        apiCall.status.value,
                        body
                    ),
                )
            }
        } catch (e: ClientRequestException) {
            // Only ClientRequestException, which Ktor raises for 4xx responses, is mapped to an
            // HttpError here. Other response exceptions reach the Exception clause.
            val status = e.response.status
            // Any Throwable from the body read yields a null body, so the status is still
            // reported.
            val body = try {
                e.response.bodyAsText().ifBlank { null }
            } catch (_: Throwable) {
                null
            }
            ApiResult.Failure(
                ApiError.HttpError(status.description, status.value, body),
            )
        } catch (e: IOException) {
            // IOException becomes IoFailure. lh0 and DecodingException below both become
            // CancellationFailure.
            ApiResult.Failure(ApiError.IoFailure(e))
        } catch (e: lh0) {
            ApiResult.Failure(ApiError.CancellationFailure(e))
        } catch (e: DecodingException) {
            ApiResult.Failure(ApiError.CancellationFailure(e))
        } catch (e: CancellationException) {
            // This is rethrown before the generic clause so that cancellation stays visible to the
            // caller.
            throw e
        } catch (e: Exception) {
            ApiResult.Failure(ApiError.UnexpectedFailure(e))
        }
    }

    // Writes one file of a skill (PUT with the file in the body) and turns the outcome into a success or a failure.
    suspend fun writeSkillFile(requestBody: SkillRequest, skillId: String, path: String, project: String?, spec: RequestSpec): DataOutcome<SkillDetailDto> {
        // The base is trimmed, then the encoded skill id and "/file" are appended.
        val baseUrl = spec.baseUrl.trimEnd('/')
        val sb = StringBuilder()
        sb.append(baseUrl)
        // encodeURLParameter percent-encodes the id, so "a/b c" becomes "a%2Fb%20c" and stays a
        // single path segment.
        sb.append("/skills/${skillId.encodeURLParameter()}/file")
        val queryParts = buildList {
            // The path query value is encoded the same way. This list always holds path, so the
            // "?" is always added. Skill "s", path "x.md" and a null project give
            // "<base>/skills/s/file?path=x.md".
            add("path=${path.encodeURLParameter()}")
            if (project != null) add("project=$project")
        }
        if (queryParts.isNotEmpty()) { sb.append("?"); sb.append(queryParts.joinToString("&")) }
        val url = sb.toString()
        return try {
            // Sends a PUT with requestBody as JSON. Accept and Content-Type are set before the
            // spec headers, which can replace them.
            val resp = client.put {
                this.method = HttpMethod.Put
                url(url)
                header("Accept", "application/json")
                header("Content-Type", "application/json")
                setBody(requestBody)
                // Headers from the spec replace any header of the same name
                spec.headers.forEach { (k, v) ->
                    headers.remove(k)
                    headers.append(k, v)
                }
            }
            val status = resp.status
            if (!status.isSuccess()) {
                // This return leaves the function from inside the try. A failure while reading the
                // body here still goes to the catch clauses below.
                return DataOutcome.Failure(ErrorInfo(status.description, status.value, resp.bodyAsText().takeIf { it.isNotBlank() }))
            }
            // The body is decoded as SkillDetailDto only on a success status.
            val body: SkillDetailDto = resp.body<SkillDetailDto>()
            DataOutcome.Success(body)
        } catch (e: ResponseException) {
            val status = e.response.status
            // The status is taken from the exception's response. runCatching yields null if the
            // body cannot be read, and a blank text is dropped.
            val text = runCatching { e.response.bodyAsText() }.getOrNull()
            DataOutcome.Failure(ErrorInfo(status.description, status.value, text?.takeIf { it.isNotBlank() }))
        } catch (e: IOException) {
            DataOutcome.Failure(IoError(e))
        } catch (e: lh0) {
            // lh0 and d63 are both reported as CancelledError.
            DataOutcome.Failure(CancelledError(e))
        } catch (e: d63) {
            DataOutcome.Failure(CancelledError(e))
        } catch (e: CancellationException) {
            // Cancellation is rethrown above the catch-all so that it is not turned into
            // UnexpectedError.
            throw e
        } catch (e: Exception) {
            DataOutcome.Failure(UnexpectedError(e))
        }
    }

    /**
     * Requests the model choices and maps the response, or any failure other than
     * cancellation, to a result.
     */
    public suspend fun fetchModelChoices(
        body: ChoiceRequest?,
        placeholders: RequestSpec
    ): ResultResponse<ModelChoices> {
        // The endpoint is "<base>/model-choice", with the base's trailing slashes trimmed.
        val path = "${placeholders.baseUrl.trimEnd('/')}/model-choice"
        return try {
            // A POST carries body as JSON. accept and contentType set the JSON headers through the
            // Ktor helpers before the spec headers can override them.
            val response = client.request {
                method = HttpMethod.Post
                url(path)
                accept(ContentType.Application.Json)
                contentType(ContentType.Application.Json)
                setBody(body)
                // Each extra header replaces any value already set under its name
                placeholders.headers.forEach { (name, value) ->
                    headers.remove(name)
                    headers.append(name, value)
                }
            }
            // A 2xx status is decoded as ModelChoices. Any other status is reported with a
            // non-blank body, or with null.
            if (response.status.isSuccess()) {
                ResultResponse.Success(response.body<ModelChoices>())
            } else {
                val errorBody = response.bodyAsText()
                    .takeIf { it.isNotBlank() }
                ResultResponse.Failure(
                    error = ErrorInfo(
                        description = response.status.description,
                        code = response.status.value,
                        details = errorBody
                    )
                )
            }
        } catch (exception: ResponseException) {
            // The exception's response gives the status. The body read is best effort, and a blank
            // or unreadable body becomes null details.
            val status = exception.response.status
            val errorBody = runCatching { exception.response.bodyAsText() }
                .getOrNull()
                ?.takeIf { it.isNotBlank() }
            ResultResponse.Failure(
                error = ErrorInfo(
                    description = status.description,
                    code = status.value,
                    details = errorBody
                )
            )
        } catch (exception: IOException) {
            // IOException becomes NetworkError. lh0 and d63 both become CancelledError.
            ResultResponse.Failure(error = NetworkError(exception))
        } catch (exception: lh0) {
            ResultResponse.Failure(error = CancelledError(exception))
        } catch (exception: d63) {
            ResultResponse.Failure(error = CancelledError(exception))
        } catch (exception: CancellationException) {
            // This clause sits above the catch-all so that cancellation propagates.
            throw exception
        } catch (exception: Exception) {
            ResultResponse.Failure(error = Unexpected(exception))
        }
    }

    /**
     * Helper to update turn limit.
     */
    suspend fun requestTurnLimit(turnLimit: TurnLimit?, requestSpec: RequestSpec): Result<TurnLimit> {
        return try {
            // The URL is "<base>/turn-limit", built inside the try.
            val fullUrl = requestSpec.baseUrl.trimEnd('/') + "/turn-limit"
            // Sends a PUT with turnLimit as the JSON body. A null turnLimit is passed to setBody
            // as is.
            val response = client.put {
                method = HttpMethod.Put
                url(fullUrl)
                header("Accept", "application/json")
                header("Content-Type", "application/json")
                setBody(turnLimit)
                // Caller-supplied headers replace any value already set for the same name
                for ((key, value) in requestSpec.headers) {
                    headers.remove(key)
                    headers.append(key, value)
                }
            }
            if (!response.status.isSuccess()) {
                // Returns early from inside the try. ErrorInfo2 is filled by name, with code,
                // message and body.
                return Result.Failure(
                    ErrorInfo2(
                        code = response.status.value,
                        message = response.status.description,
                        body = response.bodyAsText().takeIf { it.isNotBlank() },
                    ),
                )
            }
            // The updated TurnLimit is decoded from a success response and returned.
            val updated = response.body<TurnLimit>()
            Result.Success(updated)
        } catch (error: ClientRequestException) {
            // Only ClientRequestException, which Ktor raises for 4xx responses, is caught here. A
            // thrown 5xx response exception is not a ClientRequestException and reaches the
            // Exception clause.
            val status = error.response.status
            val errorBody = runCatching { error.response.bodyAsText() }.getOrNull()?.takeIf { it.isNotBlank() }
            Result.Failure(
                ErrorInfo2(
                    code = status.value,
                    message = status.description,
                    body = errorBody,
                ),
            )
        } catch (error: IOException) {
            Result.Failure(IoError(error))
        } catch (error: ContentConvertException) {
            // ContentConvertException and SerializationException, both decoding failures, share
            // the SerializationError kind.
            Result.Failure(SerializationError(error))
        } catch (error: SerializationException) {
            Result.Failure(SerializationError(error))
        } catch (error: CancellationException) {
            // Cancellation is rethrown before the catch-all so that the calling coroutine sees it.
            throw error
        } catch (error: Exception) {
            Result.Failure(UnexpectedError(error))
        }
    }

    suspend fun getSpendReport(period: String, zone: String, spec: RequestSpec): ApiResult<SpendReportDto> {
        // The base is trimmed through StringUtils.trimEnd with '/'. This happens before the try,
        // so anything thrown here reaches the caller directly.
        val baseUrl = StringUtils.trimEnd(spec.baseUrl, '/')
        val url = buildString {
            append(baseUrl)
            append("/spend")
            val q = buildList {
                // q always holds two entries, so the query is always present. Period "m" and zone
                // "UTC" give "<base>/spend?period=m&zone=UTC", with both values inserted as given.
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
            // The request is assembled by hand: URL, Accept, caller headers, then the method. Only
            // after that is it executed through RequestStatement.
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
                // The body type is built explicitly from SpendReportDto's class, a nullable flag
                // of false, and a full type that falls back to null if reflection fails.
                val kClass = TypeReflection.kotlinClass(SpendReportDto::class.java)
                val kType = try { TypeReflection.typeOf(SpendReportDto::class.java) } catch (ignored: Throwable) { null }
                // The cast to SpendReportDto throws ClassCastException on any other value, and the
                // catch-all maps that to ExceptionFailure.
                ApiResult.Success(response.call().readBody(BodyType(kClass, false, kType)) as SpendReportDto)
            } else {
                val body = ResponseReader.bodyText(response)
                // Here the status code is read from code rather than value. A blank body becomes
                // null.
                ApiResult.Failure(ErrorInfo(response.status().description, response.status().code, if (StringUtils.isBlank(body)) null else body))
            }
        } catch (e: ResponseException) {
            val r = e.response
            val status = r.status()
            // Any Throwable from the body read gives a null body, so the status is still reported.
            val body = try { ResponseReader.bodyText(r) } catch (ignored: Throwable) { null }
            ApiResult.Failure(ErrorInfo(status.description, status.code, body?.takeIf { !StringUtils.isBlank(it) }))
        } catch (e: IOException) {
            ApiResult.Failure(IoError(e))
        } catch (e: ClientException) {
            // ClientException and NetworkException share the ErrorWrapper kind. IOException is
            // matched before them.
            ApiResult.Failure(ErrorWrapper(e))
        } catch (e: NetworkException) {
            ApiResult.Failure(ErrorWrapper(e))
        } catch (e: CancellationException) {
            // This is rethrown above the Exception clause so that cancellation is not wrapped as
            // ExceptionFailure.
            throw e
        } catch (e: Exception) {
            ApiResult.Failure(ExceptionFailure(e))
        }
    }

    suspend fun getWaitingQuestions(spec: RequestSpec): ApiResult<List<WaitingQuestionDto>> {
        val baseUrl = StringUtils.trimEnd(spec.baseUrl, '/')
        // The URL is "<base>/questions" with no query parameters.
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
                // The full type List<WaitingQuestionDto> is built from the element type with an
                // invariant projection. If that throws, null is passed and only the raw List class
                // is known.
                val kClass = TypeReflection.kotlinClass(List::class.java)
                val kType = try {
                    val elementType = TypeReflection.typeOf(WaitingQuestionDto::class.java)
                    TypeReflection.typeOf(List::class.java, TypeProjections.invariant(elementType))
                } catch (ignored: Throwable) { null }
                // On the JVM the cast checks only that the value is a List. The element types are
                // not checked here.
                ApiResult.Success(r.call().readBody(BodyType(kClass, false, kType)) as List<WaitingQuestionDto>)
            } else {
                val body = ResponseReader.bodyText(r)
                // A blank failure body is dropped. A failure while reading it goes to the catch
                // clauses below.
                ApiResult.Failure(ErrorInfo(r.status().description, r.status().code, if (StringUtils.isBlank(body)) null else body))
            }
        } catch (e: ResponseException) {
            val r = e.response
            val status = r.status()
            // An unreadable body becomes null, so the status description and code are still
            // reported.
            val body = try { ResponseReader.bodyText(r) } catch (ignored: Throwable) { null }
            ApiResult.Failure(ErrorInfo(status.description, status.code, body?.takeIf { !StringUtils.isBlank(it) }))
        } catch (e: IOException) {
            ApiResult.Failure(IoError(e))
        } catch (e: ClientException) {
            ApiResult.Failure(ErrorWrapper(e))
        } catch (e: NetworkException) {
            ApiResult.Failure(ErrorWrapper(e))
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the catch-all so that it reaches the caller.
            throw e
        } catch (e: Exception) {
            ApiResult.Failure(ExceptionFailure(e))
        }
    }

    /**
     * Fetches the skill catalog.
     * Optionally filtered by project.
     */
    suspend fun fetchSkillCatalog(
        project: String?,
        spec: RequestSpec
    ): Result<CatalogDto> {
        // The base here comes from spec.agentBaseUrl, not spec.baseUrl. Its trailing slashes are
        // trimmed before "/skill-catalog" is appended.
        val base = spec.agentBaseUrl.trimEnd('/')
        val urlBuilder = StringBuilder("$base/skill-catalog")

        val params = buildList {
            // A null project adds nothing. "p" gives "<base>/skill-catalog?project=p".
            project?.let { add("project=$it") }
        }
        if (params.isNotEmpty()) {
            urlBuilder.append("?").append(params.joinToString("&"))
        }

        val url = urlBuilder.toString()
        return try {
            val response: HttpResponse = client.get(url) {
                header("Accept", "application/json")
                // Configured headers replace any value already set under the same name
                for ((k, v) in spec.headers) {
                    headers.remove(k)
                    headers.append(k, v)
                }
            }

            // A non-2xx status returns early with the status code, description and a non-blank
            // body, or with null details.
            if (!response.status.isSuccess()) {
                val errorMsg = response.bodyAsText().takeIf { it.isNotBlank() }
                return Result.Failure(
                    ErrorInfo(
                        code = response.status.value,
                        message = response.status.description,
                        details = errorMsg
                    )
                )
            }

            // The body is decoded as CatalogDto only after a success status.
            val body = response.body<CatalogDto>()
            Result.Success(body)
        } catch (e: ResponseException) {
            val status = e.response.status
            // runCatching keeps a body read failure from hiding the status. A blank result is
            // dropped below.
            val errorMsg = runCatching { e.response.bodyAsText() }.getOrNull()
            Result.Failure(
                ErrorInfo(
                    code = status.value,
                    message = status.description,
                    details = errorMsg?.takeIf { it.isNotBlank() }
                )
            )
        } catch (e: IOException) {
            Result.Failure(IoError(e))
        } catch (e: ClientException) {
            // ClientException and NetworkException share ClientError. IOException has already been
            // matched.
            Result.Failure(ClientError(e))
        } catch (e: NetworkException) {
            Result.Failure(ClientError(e))
        } catch (e: CancellationException) {
            // This is rethrown ahead of the generic clause so that cancellation is not reported as
            // UnexpectedError.
            throw e
        } catch (e: Exception) {
            Result.Failure(UnexpectedError(e))
        }
    }

    /**
     * Only cancellation is rethrown. Success and any other Exception are returned as
     * ApiSuccess(Unit) or an ApiResult.Failure.
     */
    public suspend fun clearMemory(project: String?, requestParams: RequestParams): Any {
        val baseUrl = requestParams.baseUrl.trimEnd('/')
        // project=null gives "<base>/memory". "p" gives "<base>/memory?project=p".
        val path = buildString {
            append(baseUrl)
            append("/memory")
            val query = buildList {
                if (project != null) add("project=$project")
            }
            if (query.isNotEmpty()) {
                append("?")
                append(query.joinToString("&"))
            }
        }
        try {
            // Sends a DELETE with no body. Accept is set before the caller headers, which can
            // replace it.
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
            // A failure status returns ApiResult.Failure with the status description, code and a
            // non-blank body.
            if (!response.status.isSuccess()) {
                val responseBody = response.bodyAsText().takeIf { it.isNotBlank() }
                return ApiResult.Failure(ErrorInfo(response.status.description, response.status.value, responseBody))
            }
            // The success body is read as Unit and discarded before ApiSuccess(Unit) is returned.
            response.body<Unit>()
            return ApiSuccess(Unit)
        } catch (e: HttpFailure) {
            // The exception's call supplies the status and the body text. The text is read inside
            // runCatching, so a read failure leaves the message null.
            val status = e.call.status
            val message = runCatching { e.call.bodyAsText() }.getOrNull()?.takeIf { it.isNotBlank() }
            return ApiResult.Failure(ErrorInfo(status.description, status.value, message))
        } catch (e: IOException) {
            return ApiResult.Failure(IoError(e))
        } catch (e: ApiClientException) {
            // ApiClientException and ConversionException are both reported as ClientError.
            return ApiResult.Failure(ClientError(e))
        } catch (e: ConversionException) {
            return ApiResult.Failure(ClientError(e))
        } catch (e: CancellationException) {
            // Cancellation is rethrown above the Exception clause so that the coroutine sees it.
            throw e
        } catch (e: Exception) {
            // Every other Exception is returned as SerializationError. Errors are not caught.
            return ApiResult.Failure(SerializationError(e))
        }
    }

    public suspend fun createProject(
        request: ProjectRequest?,
        requestParams: RequestParams,
    ): Any {
        val baseUrl = requestParams.baseUrl.trimEnd('/')
        // The URL is "<base>/projects" with the base's trailing slashes trimmed.
        val path = "$baseUrl/projects"
        try {
            // Sends a POST with request as JSON. The caller headers come last and replace any
            // default with the same name.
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
            // A success status returns the decoded ProjectDto wrapped in ApiSuccess.
            if (response.status.isSuccess()) {
                return ApiSuccess(response.body<ProjectDto>())
            }
            // Otherwise the body is read, dropped if blank, and returned with the status.
            val responseBody = response.bodyAsText().takeIf { it.isNotBlank() }
            return ApiResult.Failure(ErrorInfo(response.status.description, response.status.value, responseBody))
        } catch (e: HttpFailure) {
            // The status comes from the exception's call. An unreadable or blank body gives a null
            // message.
            val status = e.call.status
            val message = runCatching { e.call.bodyAsText() }.getOrNull()?.takeIf { it.isNotBlank() }
            return ApiResult.Failure(ErrorInfo(status.description, status.value, message))
        } catch (e: IOException) {
            return ApiResult.Failure(IoError(e))
        } catch (e: ApiClientException) {
            return ApiResult.Failure(ClientError(e))
        } catch (e: ConversionException) {
            return ApiResult.Failure(ClientError(e))
        } catch (e: CancellationException) {
            // Cancellation is rethrown ahead of the catch-all so that it propagates.
            throw e
        } catch (e: Exception) {
            return ApiResult.Failure(SerializationError(e))
        }
    }

    suspend fun deleteSkillFile(
        skill: String,
        path: String,
        version: String,
        project: String?,
        params: RequestParams
    ): Result<SkillDetailDto> {
        // The base here comes from params.basePath, not baseUrl. Its trailing slashes are trimmed.
        val baseUrl = params.basePath.trimEnd('/')

        val urlString = buildString {
            append(baseUrl)
            // The skill name and the path are percent-encoded. version and project are inserted as
            // given.
            append("/skills/" + skill.encodeURLParameter() + "/file")
            val qp = mutableListOf<String>()
            qp.add("path=" + path.encodeURLParameter())
            qp.add("version=" + version)
            if (project != null) {
                qp.add("project=" + project)
            }
            val query = qp.toList()
            // qp always holds path and version, so the query is always added. Skill "s", path
            // "d/x.md", version "3" and a null project give
            // "<base>/skills/s/file?path=d%2Fx.md&version=3".
            if (query.isNotEmpty()) {
                append("?")
                append(query.joinToString("&"))
            }
        }

        return try {
            // Sends a DELETE through client.request. Accept is set from the HttpHeaders constant
            // before the caller headers.
            val response = client.request {
                method = HttpMethod.Delete
                url(urlString)
                header(HttpHeaders.Accept, "application/json")
                params.headers.forEach { (name, value) ->
                    headers.remove(name)
                    headers.append(name, value)
                }
            }

            val status = response.status
            // A non-2xx status becomes ApiOutcome.Server. A blank body is dropped.
            if (!status.isSuccess()) {
                val bodyText = response.bodyAsText().takeIf { it.isNotBlank() }
                Result.Failure(ApiOutcome.Server(status.description, status.value, bodyText))
            } else {
                // A successful delete decodes the updated SkillDetailDto.
                val dto = response.body<SkillDetailDto>()
                Result.Success(dto)
            }
        } catch (e: ClientRequestException) {
            // Only ClientRequestException, which covers 4xx responses, is mapped to Server here.
            // Other thrown response exceptions reach the Exception clause.
            val response = e.response
            val status = response.status
            val bodyText = runCatching { response.bodyAsText() }.getOrNull()?.takeIf { it.isNotBlank() }
            return Result.Failure(ApiOutcome.Server(status.description, status.value, bodyText))
        } catch (e: IOException) {
            return Result.Failure(ApiOutcome.Io(e))
        } catch (e: ClientException) {
            // ClientException and NetworkException are both reported as ApiOutcome.Conversion.
            return Result.Failure(ApiOutcome.Conversion(e))
        } catch (e: NetworkException) {
            return Result.Failure(ApiOutcome.Conversion(e))
        } catch (e: CancellationException) {
            // This is rethrown before the catch-all so that cancellation is not reported as
            // Unexpected.
            throw e
        } catch (e: Exception) {
            return Result.Failure(ApiOutcome.Unexpected(e))
        }
    }

    /**
     * project and version default to null. Because requestSpec has no default, it must be passed
     * by name when those two are left out.
     */
    suspend fun deleteMemoryFile(
        path: String,
        project: String? = null,
        version: String? = null,
        requestSpec: RequestSpec,
    ): RepositoryResult<Unit> {
        val base = requestSpec.baseUrl.trimEnd('/')
        val query = buildString {
            // Parameters are added in the order project, then version. Both set give
            // "<base>/memory/files/<path>?project=p&version=2", and neither set gives the bare
            // path.
            append("$base/memory/files/$path")
            val params = buildList {
                project?.let { add("project=$it") }
                version?.let { add("version=$it") }
            }
            if (params.isNotEmpty()) append("?").append(params.joinToString("&"))
        }

        return try {
            // The URL string is passed to client.request, and DELETE is chosen inside the block.
            val response = client.request(query) {
                method = HttpMethod.Delete
                accept(ContentType.Application.Json)
                requestSpec.headers.forEach { (name, value) ->
                    // Replace any value already set for this header
                    headers.remove(name)
                    headers.append(name, value)
                }
            }
            if (response.status.isSuccess()) {
                // The success body is read as Unit and discarded before Success(Unit) is returned.
                response.body<Unit>()
                RepositoryResult.Success(Unit)
            } else {
                // A failure body is kept only when it is not blank. A failure while reading it
                // goes to the catch clauses below.
                val body = response.bodyAsText().takeIf { it.isNotBlank() }
                RepositoryResult.Failure(
                    RepositoryError.ErrorInfo(
                        status = response.status.value,
                        statusText = response.status.description,
                        body = body,
                    )
                )
            }
        } catch (ex: ResponseException) {
            val status = ex.response.status
            // runCatching turns a body read failure into null, so the status is still reported.
            val body = runCatching { ex.response.bodyAsText() }.getOrNull()
                ?.takeIf { it.isNotBlank() }
            RepositoryResult.Failure(
                RepositoryError.ErrorInfo(
                    status = status.value,
                    statusText = status.description,
                    body = body,
                )
            )
        } catch (ex: IOException) {
            RepositoryResult.Failure(RepositoryError.IoError(ex))
        } catch (ex: lh0) {
            // lh0 and d63 are both reported as ErrorWrapper.
            RepositoryResult.Failure(RepositoryError.ErrorWrapper(ex))
        } catch (ex: d63) {
            RepositoryResult.Failure(RepositoryError.ErrorWrapper(ex))
        } catch (ex: CancellationException) {
            // Cancellation is rethrown above the catch-all so that it propagates.
            throw ex
        } catch (ex: Exception) {
            RepositoryResult.Failure(RepositoryError.ExceptionFailure(ex))
        }
    }

    /**
     * withDialogs defaults to null, which omits the query. true gives
     * "<base>/projects/<projectId>?withDialogs=true".
     */
    suspend fun deleteProject(
        projectId: String,
        withDialogs: Boolean? = null,
        params: RequestParams,
    ): Result<Unit> =
        try {
            // The URL is built inside the expression-bodied try, so it is covered by the same
            // error mapping.
            val url = buildString {
                append(params.baseUrl.trimEnd('/'))
                append("/projects/$projectId")
                val qp = buildList {
                    if (withDialogs != null) add("withDialogs=$withDialogs")
                }
                if (qp.isNotEmpty()) {
                    append("?")
                    append(qp.joinToString("&"))
                }
            }

            val response = client.delete(url) {
                header("Accept", "application/json")
                // Caller-supplied headers replace any value already set under the same name.
                for ((key, value) in params.headers) {
                    headers.remove(key)
                    headers.append(key, value)
                }
            }
            // The success body is read as Unit and discarded. Only the Success marker is returned.
            if (response.status.isSuccess()) {
                response.body<Unit>()
                Result.Success(Unit)
            } else {
                // ifBlank turns a whitespace-only body into null before it is wrapped in
                // ResponseError.
                val errorBody = response.bodyAsText().ifBlank { null }
                Result.Failure(
                    NetworkError.ResponseError(
                        response.status.description,
                        response.status.value,
                        errorBody,
                    ),
                )
            }
        } catch (e: ResponseException) {
            // The error body is optional; if it can't be read the message stays null.
            val status = e.response.status
            val errorBody = runCatching { e.response.bodyAsText() }.getOrNull()?.ifBlank { null }
            Result.Failure(NetworkError.ResponseError(status.description, status.value, errorBody))
        } catch (e: IOException) {
            Result.Failure(NetworkError.IoError(e))
        } catch (e: lh0) {
            // lh0 and DecodingException share the CancelledError kind.
            Result.Failure(NetworkError.CancelledError(e))
        } catch (e: DecodingException) {
            Result.Failure(NetworkError.CancelledError(e))
        } catch (e: CancellationException) {
            // This is rethrown before the generic Exception clause so that cancellation reaches
            // the caller.
            throw e
        } catch (e: Exception) {
            Result.Failure(NetworkError.UnexpectedError(e))
        }

    /**
     * The id is a Long, so the path segment is its decimal form. 42 gives "<base>/secrets/42".
     */
    suspend fun deleteSecret(
        id: Long,
        params: RequestParams,
    ): Result<Unit> =
        try {
            val url = buildString {
                append("${params.baseUrl.trimEnd('/')}/secrets/$id")
            }

            // Sends a DELETE with Accept set first. The caller headers then replace any value
            // under the same name.
            val response = client.delete(url) {
                header("Accept", "application/json")
                // Caller-supplied headers replace any value already set under the same name.
                for ((key, value) in params.headers) {
                    headers.remove(key)
                    headers.append(key, value)
                }
            }
            // On success the body is read as Unit and discarded.
            if (response.status.isSuccess()) {
                response.body<Unit>()
                Result.Success(Unit)
            } else {
                // A non-2xx status is reported with its description, code, and a body that is null
                // when blank.
                val errorBody = response.bodyAsText().ifBlank { null }
                Result.Failure(
                    NetworkError.ResponseError(
                        response.status.description,
                        response.status.value,
                        errorBody,
                    ),
                )
            }
        } catch (e: ResponseException) {
            // The error body is optional; if it can't be read the message stays null.
            val status = e.response.status
            val errorBody = runCatching { e.response.bodyAsText() }.getOrNull()?.ifBlank { null }
            Result.Failure(NetworkError.ResponseError(status.description, status.value, errorBody))
        } catch (e: IOException) {
            Result.Failure(NetworkError.IoError(e))
        } catch (e: lh0) {
            // lh0 and DecodingException are both reported as CancelledError.
            Result.Failure(NetworkError.CancelledError(e))
        } catch (e: DecodingException) {
            Result.Failure(NetworkError.CancelledError(e))
        } catch (e: CancellationException) {
            // Cancellation is rethrown ahead of the catch-all so that it propagates.
            throw e
        } catch (e: Exception) {
            Result.Failure(NetworkError.UnexpectedError(e))
        }

    /**
     * The return type is Any. Callers receive either an ApiResult.Failure or Success(Unit) and
     * must check which.
     */
    suspend fun deleteSkill(skillId: String, project: String?, spec: RequestSpec): Any {
        // The skill id is percent-encoded, and project adds an optional query. "s" with project
        // "p" gives "<base>/skills/s?project=p".
        val callUrl = run {
            val trimmedBaseUrl = spec.baseUrl.trimEnd('/')
            buildString {
                append(trimmedBaseUrl)
                append("/skills/${skillId.encodeURLParameter()}")
                val queryParams = buildList {
                    if (project != null) {
                        add("project=$project")
                    }
                }
                if (queryParams.isNotEmpty()) {
                    append("?")
                    append(queryParams.joinToString("&"))
                }
            }
        }
        return try {
            // The request is built on a RequestBuilder, with DELETE set both at the start and at
            // the end of the block.
            val request = RequestBuilder().apply {
                method(HttpMethod.Delete)
                url(callUrl)
                putNonNull("Accept", "application/json")
                spec.headers.forEach {
                    headers.remove(it.key)
                    // put follows remove, so each spec header replaces whatever was held under its
                    // name, including the Accept default.
                    headers.put(it.key, it.value)
                }
                method(HttpMethod.Delete)
            }
            // PreparedRequest binds the request to the shared client, and execute sends it.
            val response = PreparedRequest(request, client).execute()
            // The status is tested with isSuccessful, and the code is read from status.code here.
            if (!response.status.isSuccessful()) {
                val text = ResponseReader.read(response)
                // A blank body becomes null before it goes into ErrorInfo2.
                val contentBefore = text.takeIf { it.isNotBlank() }
                ApiResult.Failure(
                    ErrorInfo2(
                        response.status.description,
                        response.status.code,
                        contentBefore
                    )
                )
            } else {
                val call = response.call
                val type = Unit::class
                // The full Unit type is used when typeOf succeeds. Otherwise only the class and a
                // nullable flag of false describe the body.
                val kotlinType = try {
                    typeOf<Unit>()
                } catch (e: Throwable) {
                    null
                }
                // The body is read as Unit and discarded, so a successful delete yields only
                // Success(Unit).
                call.readBody(BodyType(type, false, kotlinType)) as Unit
                Success(Unit)
            }
        } catch (e: HttpFailure) {
            // The exception's response supplies the status. The body read below is wrapped so that
            // it cannot replace this failure.
            val response = e.response
            val status = response.status
            // The error body is read on a best-effort basis; failures to read it are ignored.
            val text = runCatching { ResponseReader.read(response) }.getOrNull()
            ApiResult.Failure(
                ErrorInfo2(
                    status.description,
                    status.code,
                    if (text != null && text.isNotBlank()) text else null
                )
            )
        } catch (e: IOException) {
            ApiResult.Failure(
                IoError(e)
            )
        } catch (e: lh0) {
            // lh0 and d63 both become ErrorWrapper.
            ApiResult.Failure(
                ErrorWrapper(e)
            )
        } catch (e: d63) {
            ApiResult.Failure(
                ErrorWrapper(e)
            )
        } catch (e: CancellationException) {
            // This is rethrown above the Exception clause so that cancellation is not wrapped as
            // ExceptionFailure.
            throw e
        } catch (e: Exception) {
            ApiResult.Failure(
                ExceptionFailure(e)
            )
        }
    }

    /**
     * project defaults to null. When project is left out, spec has to be passed by name.
     */
    suspend fun fetchSkill(
        skillId: String,
        project: String? = null,
        spec: RequestSpec,
    ): PageResult<SkillDetailDto> =
        try {
            val base = spec.baseUrl.trimEnd('/')
            val url =
                buildString {
                    append(base)
                    // The skill id is percent-encoded, so "a/b" becomes "a%2Fb" and stays a single
                    // path segment.
                    append("/skills/").append(skillId.encodeURLParameter())
                    val params = buildList {
                        if (project != null) add("project=$project")
                    }
                    if (params.isNotEmpty()) {
                        append("?")
                        append(params.joinToString("&"))
                    }
                }

            val response =
                client.request {
                    url(url)
                    // Accept and the spec headers are set inside one headers block. remove and
                    // append act on the same builder, so a spec Accept replaces the default.
                    headers {
                        append("Accept", "application/json")
                        // Headers from the spec replace any existing value for the same name.
                        spec.headers.forEach { (k, v) ->
                            remove(k)
                            append(k, v)
                        }
                    }
                    // GET is assigned after the headers. Only the value the builder holds at send
                    // time matters.
                    method = HttpMethod.Get
                }

            // A 2xx status is decoded as SkillDetailDto. Any other status is reported with named
            // status fields.
            if (response.status.isSuccess()) {
                PageResult.Success(response.body<SkillDetailDto>())
            } else {
                val body = response.bodyAsText().takeIf { it.isNotBlank() }
                PageResult.Failure(
                    ErrorInfo(
                        status = response.status.value,
                        statusText = response.status.description,
                        body = body,
                    ),
                )
            }
        } catch (e: ResponseException) {
            val status = e.response.status
            val body = runCatching { e.response.bodyAsText() }.getOrNull()?.takeIf { it.isNotBlank() }
            // The positional order is value, description, body, matching the named arguments in
            // the branch above.
            PageResult.Failure(ErrorInfo(status.value, status.description, body))
        } catch (e: IOException) {
            PageResult.Failure(ApiOutcome.IoError(e))
        } catch (e: PagerApiException) {
            // PagerApiException and PagerNetworkException are both reported as
            // ApiOutcome.ApiError.
            PageResult.Failure(ApiOutcome.ApiError(e))
        } catch (e: PagerNetworkException) {
            PageResult.Failure(ApiOutcome.ApiError(e))
        } catch (e: CancellationException) {
            // Cancellation is rethrown ahead of the catch-all so that the calling coroutine sees
            // it.
            throw e
        } catch (e: Exception) {
            PageResult.Failure(ApiOutcome.Unknown(e))
        }

    // Fetches a skill: builds the request URL and headers, sends the call, and maps the
    // response or any failure to a result.
    suspend fun switchSkill(
        sessionId: SkillRequestBody?,
        skillName: String,
        module: String?,
        spec: RequestSpec,
    ): Result<SkillDetailDto> {
        // spec.path is the base here. The skill name is encoded and module is sent as the project
        // parameter: skillName "s" and module "m" give "<path>/skills/s?project=m".
        val url = buildString {
            append(spec.path.trimEnd('/'))
            append("/skills/${skillName.encodeURLParameter()}")
            val params = buildList {
                if (module != null) add("project=$module")
            }
            if (params.isNotEmpty()) {
                append("?")
                append(params.joinToString("&"))
            }
        }

        return try {
            // Sends a POST carrying sessionId as the JSON body. The caller headers are applied
            // after the JSON defaults.
            val resp: HttpResponse = client.post(url) {
                header("Accept", "application/json")
                header("Content-Type", "application/json")

                setBody(sessionId)

                // Headers from the spec replace any value already set under the same name.
                for ((k, v) in spec.headers) {
                    headers.remove(k)
                    headers.append(k, v)
                }
            }

            // A non-2xx status returns early with the code, status text, and a body that is null
            // when blank.
            if (!resp.status.isSuccess()) {
                val text = resp.bodyAsText().takeIf { it.isNotBlank() }
                return Result.Failure(
                    Result.ErrorInfo(
                        code = resp.status.value,
                        statusText = resp.status.description,
                        body = text,
                    )
                )
            }

            // The body is decoded only on the success path, and the result is wrapped in
            // Result.Success.
            Result.Success(resp.body())
        } catch (e: ResponseException) {
            val status = e.response.status
            // Reading the error body may fail; the status alone is reported then.
            val text = runCatching { e.response.bodyAsText() }.getOrNull()?.takeIf { it.isNotBlank() }
            Result.Failure(
                Result.ErrorInfo(
                    code = status.value,
                    statusText = status.description,
                    body = text,
                )
            )
        } catch (e: IOException) {
            // IOException becomes IoError. lh0 and d63 below both become ErrorWrapper.
            Result.Failure(Result.IoError(e))
        } catch (e: lh0) {
            Result.Failure(Result.ErrorWrapper(e))
        } catch (e: d63) {
            Result.Failure(Result.ErrorWrapper(e))
        } catch (e: CancellationException) {
            // This is rethrown before the catch-all so that cancellation is not reported as
            // ExceptionFailure.
            throw e
        } catch (e: Exception) {
            Result.Failure(Result.ExceptionFailure(e))
        }
    }

    suspend fun fetchSkillFile(skillId: String, path: String, projectId: String?, requestParams: RequestParams): Result<SkillFileDto> {
        // The list always holds the encoded path, so the query is always added. Skill "s", path
        // "x.md" and projectId "p" give "<base>/skills/s/file?path=x.md&project=p".
        val url = buildString {
            append(requestParams.baseUrl.trimEnd('/'))
            append("/skills/${skillId.encodeURLParameter()}/file")
            val params = buildList {
                add("path=${path.encodeURLParameter()}")
                if (projectId != null) add("project=$projectId")
            }
            if (params.isNotEmpty()) {
                append("?")
                append(params.joinToString("&"))
            }
        }
        // The try is a statement here, so each branch returns explicitly.
        try {
            val jsonResponse = client.get(url) {
                header("Accept", "application/json")
                // Caller headers replace the Accept default when they use the same name.
                requestParams.headers.forEach { (k, v) ->
                    headers.remove(k)
                    headers.append(k, v)
                }
            }
            // A success status is decoded as SkillFileDto. Any other status goes into ErrorInfo2
            // by name.
            return if (jsonResponse.status.isSuccess()) {
                val data = jsonResponse.body<SkillFileDto>()
                Success(data)
            } else {
                val bodyText = jsonResponse.bodyAsText()
                ApiResult.Failure(ErrorInfo2(
                    error = jsonResponse.status.description,
                    statusCode = jsonResponse.status.value,
                    details = bodyText.takeIf { it.isNotBlank() }
                ))
            }
        } catch (e: HttpFailure) {
            // The exception's response gives the status and an optional body.
            val serverResponse = e.response
            // The body may no longer be readable; fall back to no details.
            val bodyText = runCatching { serverResponse.bodyAsText() }.getOrNull()
            return ApiResult.Failure(ErrorInfo2(
                error = serverResponse.status.description,
                statusCode = serverResponse.status.value,
                details = bodyText?.takeIf { it.isNotBlank() }
            ))
        } catch (e: IOException) {
            return ApiResult.Failure(IoError(e))
        } catch (e: lh0) {
            // lh0 and d63 are both reported as CancelledError.
            return ApiResult.Failure(CancelledError(e))
        } catch (e: d63) {
            return ApiResult.Failure(CancelledError(e))
        } catch (e: CancellationException) {
            // Cancellation is rethrown above the Exception clause so that it propagates.
            throw e
        } catch (e: Exception) {
            return ApiResult.Failure(UnexpectedError(e))
        }
    }

    /**
     * This overload sends a GET to "<base>/model-choice" with no request body. The other overload
     * POSTs a ChoiceRequest to the same path.
     */
    suspend fun fetchModelChoices(requestParams: RequestParams): Result<ModelChoices> {
        val url = "${requestParams.baseUrl.trimEnd('/')}/model-choice"
        try {
            val jsonResponse = client.get(url) {
                header("Accept", "application/json")
                // Each caller header removes existing values under its name before it is appended,
                // so it can override Accept.
                requestParams.headers.forEach { (k, v) ->
                    headers.remove(k)
                    headers.append(k, v)
                }
            }
            // A success status is decoded as ModelChoices. Any other status is reported with a
            // non-blank body, or with null.
            return if (jsonResponse.status.isSuccess()) {
                val data = jsonResponse.body<ModelChoices>()
                Success(data)
            } else {
                val bodyText = jsonResponse.bodyAsText()
                ApiResult.Failure(ErrorInfo2(
                    error = jsonResponse.status.description,
                    statusCode = jsonResponse.status.value,
                    details = bodyText.takeIf { it.isNotBlank() }
                ))
            }
        } catch (e: HttpFailure) {
            // The response held by the exception supplies the status fields, and its body read is
            // best effort.
            val serverResponse = e.response
            // The body may no longer be readable; fall back to no details.
            val bodyText = runCatching { serverResponse.bodyAsText() }.getOrNull()
            return ApiResult.Failure(ErrorInfo2(
                error = serverResponse.status.description,
                statusCode = serverResponse.status.value,
                details = bodyText?.takeIf { it.isNotBlank() }
            ))
        } catch (e: IOException) {
            return ApiResult.Failure(IoError(e))
        } catch (e: lh0) {
            // lh0 and d63 share the CancelledError kind.
            return ApiResult.Failure(CancelledError(e))
        } catch (e: d63) {
            return ApiResult.Failure(CancelledError(e))
        } catch (e: CancellationException) {
            // Cancellation is rethrown ahead of the catch-all so that the coroutine sees it.
            throw e
        } catch (e: Exception) {
            return ApiResult.Failure(UnexpectedError(e))
        }
    }

    public suspend fun getProject(projectId: String, request: RequestParams): Result<ProjectDto> {
        // The project id is joined as given, so "svc/" and "p1" give "svc/projects/p1".
        val urlString = request.baseUrl.trimEnd('/') + "/projects/" + projectId
        return try {
            val response = client.get(urlString) {
                // Accept is appended directly to the headers. A caller Accept is still removed and
                // replaced by the loop that follows.
                headers.append("Accept", "application/json")
                request.headers.forEach { (key, value) ->
                    headers.remove(key)
                    headers.append(key, value)
                }
            }
            // A 2xx status is decoded as ProjectDto. Otherwise ErrorInfo2 receives the
            // description, code and a non-blank body.
            if (response.status.isSuccess()) {
                Result.Success(response.body<ProjectDto>())
            } else {
                Result.Failure(
                    ErrorInfo2(
                        response.status.description,
                        response.status.value,
                        response.bodyAsText().takeIf { it.isNotBlank() },
                    ),
                )
            }
        } catch (e: ClientRequestException) {
            // Only ClientRequestException, which covers 4xx responses, is handled here. Other
            // thrown response exceptions reach the Exception clause.
            val response = e.response
            val status = response.status
            // Reading the error body is best effort; if it fails the message stays empty.
            val errorBody = runCatching { response.bodyAsText() }.getOrNull()
            Result.Failure(ErrorInfo2(status.description, status.value, errorBody?.takeIf { it.isNotBlank() }))
        } catch (e: IOException) {
            Result.Failure(IoError(e))
        } catch (e: lh0) {
            // lh0 and d63 are both reported as ConversionError.
            Result.Failure(ConversionError(e))
        } catch (e: d63) {
            Result.Failure(ConversionError(e))
        } catch (e: CancellationException) {
            // This is rethrown before the catch-all so that cancellation propagates.
            throw e
        } catch (e: Exception) {
            Result.Failure(UnexpectedError(e))
        }
    }

    public suspend fun getTurnLimit(request: RequestParams): Result<TurnLimit> = try {
        // The URL is "<base>/turn-limit", the same path requestTurnLimit uses for its PUT.
        val urlString = request.baseUrl.trimEnd('/') + "/turn-limit"
        val response = client.get(urlString) {
            headers.append("Accept", "application/json")
            request.headers.forEach { (key, value) ->
                headers.remove(key)
                headers.append(key, value)
            }
        }
        if (response.status.isSuccess()) {
            // The current TurnLimit is decoded only after a success status.
            Result.Success(response.body<TurnLimit>())
        } else {
            Result.Failure(
                ErrorInfo2(
                    response.status.description,
                    response.status.value,
                    response.bodyAsText().takeIf { it.isNotBlank() },
                ),
            )
        }
    } catch (e: ClientRequestException) {
        // The exception's response supplies the status. Only ClientRequestException, raised for
        // 4xx responses, is handled here.
        val response = e.response
        val status = response.status
        // Reading the error body is best effort; if it fails the message stays empty.
        val errorBody = runCatching { response.bodyAsText() }.getOrNull()
        Result.Failure(ErrorInfo2(status.description, status.value, errorBody?.takeIf { it.isNotBlank() }))
    } catch (e: IOException) {
        Result.Failure(IoError(e))
    } catch (e: lh0) {
        // lh0 and d63 share the ConversionError kind.
        Result.Failure(ConversionError(e))
    } catch (e: d63) {
        Result.Failure(ConversionError(e))
    } catch (e: CancellationException) {
        // Cancellation is rethrown ahead of the catch-all so that it propagates.
        throw e
    } catch (e: Exception) {
        Result.Failure(UnexpectedError(e))
    }

    /**
     * runCatching catches every Throwable, including cancellation and Errors. So the when in
     * getOrElse must rethrow CancellationException explicitly, and its else branch rethrows
     * non-Exception throwables.
     */
    suspend fun getMemory(
        project: String?,
        spec: RequestSpec,
    ): Any = runCatching {
        val params = buildList {
            if (project != null) add("project=$project")
        }
        // project=null gives the route "/memory". "p" gives "/memory?project=p".
        val route = "/memory" + if (params.isNotEmpty()) "?" + params.joinToString("&") else ""
        val url = spec.baseUrl.trimEnd('/') + route

        // GET is assigned after the URL and headers. The caller headers replace the Accept
        // default.
        val call = client.request {
            url(url)
            header("Accept", "application/json")
            spec.headers.forEach { (name, value) ->
                headers.remove(name)
                headers.append(name, value)
            }
            method = HttpMethod.Get
        }
        // readNotebook decodes a success or builds a failure from the response. A decode or read
        // failure inside it is caught by the surrounding runCatching and mapped below.
        readNotebook(call)
    }.getOrElse { error ->
        when (error) {
            is HttpResponseException -> failureInfo(error.response)
            is IOException -> ApiResult.Failure(NetworkError(error))
            is ConvertException -> ApiResult.Failure(ParseError(error))
            is DecodeException -> ApiResult.Failure(ParseError(error))
            is CancellationException -> throw error
            is Exception -> ApiResult.Failure(UnexpectedError(error))
            else -> throw error
        }
    }

    /**
     * size=null omits the query. size 20 gives "<base>/projects?size=20".
     */
    suspend fun listProjects(size: Int?, spec: RequestSpec): Any = runCatching {
        val params = buildList {
            if (size != null) add("size=$size")
        }
        val route = "/projects" + if (params.isNotEmpty()) "?" + params.joinToString("&") else ""
        val url = spec.baseUrl.trimEnd('/') + route

        // The request is built the same way as in getMemory, including the GET set last and caller
        // headers overriding Accept.
        val call = client.request {
            url(url)
            header("Accept", "application/json")
            spec.headers.forEach { (name, value) ->
                headers.remove(name)
                headers.append(name, value)
            }
            method = HttpMethod.Get
        }
        // readProjects turns a success into Success(PageDtoProjectDto). Other statuses go through
        // errorFrom, and anything it throws is mapped by getOrElse.
        readProjects(call)
    }.getOrElse { error ->
        when (error) {
            is HttpResponseException -> failureInfo(error.response)
            is IOException -> ApiResult.Failure(NetworkError(error))
            is ConvertException -> ApiResult.Failure(ParseError(error))
            is DecodeException -> ApiResult.Failure(ParseError(error))
            is CancellationException -> throw error
            is Exception -> ApiResult.Failure(UnexpectedError(error))
            else -> throw error
        }
    }

    /**
     * Shared by getMemory. A success is decoded as NotebookDto and wrapped in Success, and other
     * statuses go to errorFrom. Decode or read errors propagate to the caller's runCatching.
     */
    private suspend fun readNotebook(call: HttpResponse): Any =
        if (call.status.isSuccess()) {
            Success(call.body<NotebookDto>())
        } else {
            errorFrom(call)
        }

    /**
     * Shared by listProjects. It has the same split as readNotebook, decoding PageDtoProjectDto on
     * success.
     */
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
                ApiResult.Failure(
                    ErrorInfo2(
                        call.status.description,
                        call.status.value,
                        raw,
                    )
                )
            }

    /**
     * Used for non-success responses received normally. Unlike failureInfo, it reads the body
     * without a guard, so a read error propagates to the caller's runCatching; an IOException
     * there, for example, becomes NetworkError.
     */
    private suspend fun errorFrom(call: HttpResponse): Any {
        val body = call.bodyAsText()
        // A blank body gives a null message, so "" and "  " both produce no message.
        val message = body.takeIf(String::isNotBlank)
        return ApiResult.Failure(
            ErrorInfo2(
                call.status.description,
                call.status.value,
                message,
            )
        )
    }

    /**
     * Fetches the skills via GET /skills.
     *
     * When [project] is non-null it is appended as a `project` query parameter.
     */
    suspend fun fetchSkills(project: String?, params: RequestParams): ApiResult<SkillsDto> {
        val raw = params.baseUrl
        // dropLastWhile removes every trailing slash, with the same effect as trimEnd('/'):
        // "svc///" becomes "svc".
        val baseUrl = raw.dropLastWhile { it == '/' }
        val url = buildString {
            append("$baseUrl/skills")
            val query = buildList {
                if (project != null) {
                    add("project=$project")
                }
            }.joinToString("&")
            if (query.isNotEmpty()) {
                append("?")
                append(query)
            }
        }
        return try {
            val request = HttpRequestBuilder()
            request.url(url)
            request.header("Accept", "application/json")
            val headers = request.headers
            for ((key, value) in params.headers) {
                // Caller-supplied headers replace any value already set
                headers.remove(key)
                headers.append(key, value)
            }
            request.method = HttpMethod.Get
            // HttpStatement binds the built request to the shared client, and execute sends it.
            val response = HttpStatement(request, client).execute()
            if (!response.status.isSuccess()) {
                val body = response.bodyAsText()
                val details = body.takeIf { it.isNotBlank() }
                // A non-2xx status becomes SkillsHttpError with the description, code, and a body
                // that is null when blank.
                SkillsFailure(SkillsHttpError(response.status.description, response.status.value, details))
            } else {
                // The body is decoded as SkillsDto only after a success status.
                SkillsSuccess(response.body<SkillsDto>())
            }
        } catch (e: HttpFailure) {
            val s = e.response.status
            // runCatching gives null if the failed response's body cannot be read, so the status
            // is still reported.
            val body = runCatching { e.response.bodyAsText() }.getOrNull()
            val msg = body?.takeIf { it.isNotBlank() }
            SkillsFailure(SkillsHttpError(s.description, s.value, msg))
        } catch (e: IOException) {
            SkillsFailure(SkillsNetworkError(e))
        } catch (e: lh0) {
            // lh0 and ResponseFormatException are both reported as SkillsApiError.
            SkillsFailure(SkillsApiError(e))
        } catch (e: ResponseFormatException) {
            SkillsFailure(SkillsApiError(e))
        } catch (e: CancellationException) {
            // Cancellation is rethrown ahead of the catch-all so that it is not reported as
            // SkillsUnexpectedError.
            throw e
        } catch (e: Exception) {
            SkillsFailure(SkillsUnexpectedError(e))
        }
    }

    /**
     * Fetches the UI state via GET /ui-state.
     *
     * Maps all known exception types to their corresponding error types.
     */
    suspend fun fetchUiState(params: RequestParams): ApiResult<UiStateList> {
        val base = params.baseUrl.trimEnd('/')
        // The URL is "<base>/ui-state" with no query parameters.
        val url = "$base/ui-state"
        return try {
            val request = HttpRequestBuilder()
            request.url(url)
            request.header("Accept", "application/json")
            val headers = request.headers
            for ((key, value) in params.headers) {
                // Caller-supplied headers replace any value already set
                headers.remove(key)
                headers.append(key, value)
            }
            request.method = HttpMethod.Get
            // The request is sent with the GET method set just before execution, after the caller
            // headers were applied.
            val response = HttpStatement(request, client).execute()
            if (response.status.isSuccess()) {
                UiStateSuccess(response.body<UiStateList>())
            } else {
                val body = response.bodyAsText()
                val details = body.takeIf { it.isNotBlank() }
                // Failures use the shared ErrorInfo type, while the other kinds use
                // UiState-specific wrappers.
                UiStateFailure(ErrorInfo(response.status.description, response.status.value, details))
            }
        } catch (e: HttpFailure) {
            val s = e.response.status
            val body = runCatching { e.response.bodyAsText() }.getOrNull()
            val msg = body?.takeIf { it.isNotBlank() }
            UiStateFailure(ErrorInfo(s.description, s.value, msg))
        } catch (e: IOException) {
            UiStateFailure(UiStateNetworkError(e))
        } catch (e: lh0) {
            // lh0 and ResponseFormatException share the UiStateApiError kind.
            UiStateFailure(UiStateApiError(e))
        } catch (e: ResponseFormatException) {
            UiStateFailure(UiStateApiError(e))
        } catch (e: CancellationException) {
            // This is rethrown before the generic clause so that cancellation propagates.
            throw e
        } catch (e: Exception) {
            UiStateFailure(UiStateUnexpectedError(e))
        }
    }

    suspend fun fetchMetricaState(
        body: MetricaRequest?,
        requestSpec: RequestSpec,
    ): ApiResult<MetricaUiStateEntry> {
        // The entry path is fixed under "/ui-state" and is appended to the trimmed base.
        val resourceUrl = requestSpec.baseUrl.trimEnd('/') + "/ui-state/prbo-bot.metrica"

        return try {
            // Sends a POST with body as JSON. The header constants and the JSON content type
            // string set Accept and Content-Type before the spec headers.
            val response: HttpResponse = client.post {
                method = HttpMethod.Post
                url(resourceUrl)
                header(HttpHeaders.Accept, ContentType.Application.Json.toString())
                header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                setBody(body)

                // Headers from the spec replace any value already set under the same name
                requestSpec.headers.forEach { (key, value) ->
                    headers.remove(key)
                    headers.append(key, value)
                }
            }

            if (response.status.isSuccess()) {
                // The declared local type selects MetricaUiStateEntry as the decode target.
                val decoded: MetricaUiStateEntry = response.body()
                ApiResult.Success(decoded)
            } else {
                val raw = response.bodyAsText().takeIf { it.isNotBlank() }
                // Failures are wrapped in ApiResult.Error with an ApiOutcome.Failure built from
                // named fields.
                ApiResult.Error(
                    outcome = ApiOutcome.Failure(
                        code = response.status.value,
                        description = response.status.description,
                        raw = raw,
                    )
                )
            }
        } catch (e: ResponseException) {
            val response = e.response
            // getOrNull can give null, and takeIf with isNullOrBlank turns both null and blank
            // text into null.
            val raw = runCatching { response.bodyAsText() }.getOrNull().takeIf { !it.isNullOrBlank() }
            ApiResult.Error(
                outcome = ApiOutcome.Failure(
                    code = response.status.value,
                    description = response.status.description,
                    raw = raw,
                )
            )
        } catch (e: IOException) {
            // IOException becomes IoError. lh0 and d63 both become NetworkError.
            ApiResult.Error(outcome = ApiOutcome.IoError(e))
        } catch (e: lh0) {
            ApiResult.Error(outcome = ApiOutcome.NetworkError(e))
        } catch (e: d63) {
            ApiResult.Error(outcome = ApiOutcome.NetworkError(e))
        } catch (e: CancellationException) {
            // Cancellation is rethrown above the catch-all so that it propagates.
            throw e
        } catch (e: Exception) {
            ApiResult.Error(outcome = ApiOutcome.UnknownError(e))
        }
    }

    suspend fun fetchNewsState(
        body: NewsRequest?,
        requestSpec: RequestSpec,
    ): ApiResult<NewsUiStateEntry> {
        // This follows the same flow as fetchMetricaState, but for the fixed news entry path and
        // the NewsUiStateEntry type.
        val resourceUrl = requestSpec.baseUrl.trimEnd('/') + "/ui-state/prbo-bot.news"

        return try {
            val response: HttpResponse = client.post {
                method = HttpMethod.Post
                url(resourceUrl)
                header(HttpHeaders.Accept, ContentType.Application.Json.toString())
                header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                setBody(body)

                // Headers from the spec replace any value already set under the same name
                requestSpec.headers.forEach { (key, value) ->
                    headers.remove(key)
                    headers.append(key, value)
                }
            }

            if (response.status.isSuccess()) {
                // The declared local type selects NewsUiStateEntry as the decode target.
                val decoded: NewsUiStateEntry = response.body()
                ApiResult.Success(decoded)
            } else {
                val raw = response.bodyAsText().takeIf { it.isNotBlank() }
                ApiResult.Error(
                    outcome = ApiOutcome.Failure(
                        code = response.status.value,
                        description = response.status.description,
                        raw = raw,
                    )
                )
            }
        } catch (e: ResponseException) {
            val response = e.response
            // A null or blank body from the failed response becomes a null raw value.
            val raw = runCatching { response.bodyAsText() }.getOrNull().takeIf { !it.isNullOrBlank() }
            ApiResult.Error(
                outcome = ApiOutcome.Failure(
                    code = response.status.value,
                    description = response.status.description,
                    raw = raw,
                )
            )
        } catch (e: IOException) {
            ApiResult.Error(outcome = ApiOutcome.IoError(e))
        } catch (e: lh0) {
            // lh0 and d63 are both reported as NetworkError.
            ApiResult.Error(outcome = ApiOutcome.NetworkError(e))
        } catch (e: d63) {
            ApiResult.Error(outcome = ApiOutcome.NetworkError(e))
        } catch (e: CancellationException) {
            // This is rethrown ahead of the catch-all so that cancellation reaches the caller.
            throw e
        } catch (e: Exception) {
            ApiResult.Error(outcome = ApiOutcome.UnknownError(e))
        }
    }

    public suspend fun presignUpload(body: UploadRequest?, spec: RequestSpec): PresignResult {
        // The endpoint is "<base>/files/uploads/presign" with the base's trailing slashes trimmed.
        val endpoint = "${spec.baseUrl.trimEnd('/')}/files/uploads/presign"
        try {
            // Sends a POST with body as JSON. The spec headers are applied after the JSON defaults
            // and replace them by name.
            val response = client.post {
                method = HttpMethod.Post
                url(endpoint)
                header("Accept", "application/json")
                header("Content-Type", "application/json")
                setBody(body)
                spec.headers.forEach { (n, v) ->
                    headers.remove(n)
                    headers.append(n, v)
                }
            }
            // A success status returns the decoded UploadPresign right away.
            if (response.status.isSuccess()) {
                return PresignResult.Success(response.body<UploadPresign>())
            }
            // Otherwise ifBlank turns a whitespace-only body into null before it is wrapped in
            // PresignError.Http.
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
            // IOException becomes Network. ContentConvertException and SerializationException
            // below both become Decoding.
            return PresignResult.Failure(PresignError.Network(e))
        } catch (e: ContentConvertException) {
            return PresignResult.Failure(PresignError.Decoding(e))
        } catch (e: SerializationException) {
            return PresignResult.Failure(PresignError.Decoding(e))
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the generic clause so that it is not reported as
            // Unknown.
            throw e
        } catch (e: Exception) {
            return PresignResult.Failure(PresignError.Unknown(e))
        }
    }

    public suspend fun fetchPrices(spec: RequestSpec): PricesResult {
        // The endpoint is "<base>/prices" with no query parameters.
        val endpoint = "${spec.baseUrl.trimEnd('/')}/prices"
        try {
            val response = client.get(endpoint) {
                header("Accept", "application/json")
                spec.headers.forEach { (n, v) ->
                    headers.remove(n)
                    headers.append(n, v)
                }
            }
            // A success status returns the decoded Prices. Any other status becomes
            // PricesError.Http with a null body when blank.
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
            // ContentConvertException and SerializationException share the Decoding kind.
            return PricesResult.Failure(PricesError.Decoding(e))
        } catch (e: SerializationException) {
            return PricesResult.Failure(PricesError.Decoding(e))
        } catch (e: CancellationException) {
            // Cancellation is rethrown above the catch-all so that it propagates.
            throw e
        } catch (e: Exception) {
            return PricesResult.Failure(PricesError.Unknown(e))
        }
    }

    /**
     * The return type is inferred from the try expression. The function GETs
     * "<base>/projects/<projectId>/spend", with projectId joined as given.
     */
    suspend fun fetchSpend(projectId: String, auth: RequestSpec) =
        try {
            val resp = client.get(auth.baseUrl.trimEnd('/') + "/projects/$projectId/spend") {
                // accept sets the JSON Accept header before the auth headers, which can replace
                // it.
                accept(ContentType.Application.Json)
                // Each configured header replaces any earlier value of the same name
                auth.headers.forEach { (k, v) ->
                    headers.remove(k)
                    headers.append(k, v)
                }
            }
            // A success status is decoded as SpendDto. Any other status becomes Failure.Http with
            // a body that is null when blank.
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
            // lh0 and d63 are both reported as WrapperError.
            Result.Failure(Result.Failure.WrapperError(t))
        } catch (t: d63) {
            Result.Failure(Result.Failure.WrapperError(t))
        } catch (t: CancellationException) {
            // This is rethrown before the catch-all so that cancellation is not reported as
            // ExceptionFailure.
            throw t
        } catch (t: Exception) {
            Result.Failure(Result.Failure.ExceptionFailure(t))
        }

    /**
     * The model argument is sent as the project query parameter. "m" gives
     * "<base>/instructions?project=m", and null gives the bare path.
     */
    suspend fun fetchInstructions(model: String?, auth: RequestSpec) =
        try {
            val base = auth.baseUrl.trimEnd('/') + "/instructions"
            val query = buildList {
                model?.let { add("project=${it}") }
            }
            // The conditional keeps a bare "?" off the URL when the list is empty.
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
                // A success status is decoded as PageDto, the same type loadInstructionPage
                // decodes from its PUT.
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
            // lh0 and d63 share the WrapperError kind.
            Result.Failure(Result.Failure.WrapperError(t))
        } catch (t: d63) {
            Result.Failure(Result.Failure.WrapperError(t))
        } catch (t: CancellationException) {
            // Cancellation is rethrown ahead of the catch-all so that it propagates.
            throw t
        } catch (t: Exception) {
            Result.Failure(Result.Failure.ExceptionFailure(t))
        }

    /** A repository on another's client (ApiClient is one). */
    constructor(repository: PageRepository) : this(repository.client)

    /** fetchPrices(spec) as the decompiled callers write it, with the defaults mask. */
    suspend fun fetchPrices(mask: Int, spec: RequestSpec): PricesResult = fetchPrices(spec)
}
