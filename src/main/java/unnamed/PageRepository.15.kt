package unnamed

import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf

class PageRepository(val client: HttpClient) {
    suspend fun fetchSkills(skillId: String, project: String?, spec: RequestSpec): Any {
        val callUrl = run {
            // Trailing slashes are dropped so "base/" plus "/skills/x" does not produce a double
            // slash.
            val trimmedBaseUrl = spec.baseUrl.trimEnd('/')
            buildString {
                append(trimmedBaseUrl)
                append("/skills/$skillId")
                val queryParams = buildList {
                    if (project != null) {
                        add("project=$project")
                    }
                }
                // With a null project there are no parameters, so no "?" is appended.
                if (queryParams.isNotEmpty()) {
                    append("?")
                    append(queryParams.joinToString("&"))
                }
            }
        }
        return try {
            val request = RequestBuilder().apply {
                method(HttpMethod.Get)
                url(callUrl)
                putNonNull("Accept", "application/json")
                // Removing before putting makes each spec header replace any existing value, so a
                // spec "Accept" overrides the default JSON one.
                spec.headers.forEach {
                    headers.remove(it.key)
                    headers.put(it.key, it.value)
                }
                method(HttpMethod.Get)
            }
            val response = PreparedRequest(request, client).execute()
            if (!response.status.isSuccessful()) {
                val text = ResponseReader.read(response)
                // A blank error body is reported as null rather than as empty text.
                val contentBefore = text.takeIf { it.isNotBlank() }
                Failure(
                    ErrorInfo2(
                        response.status.description,
                        response.status.code,
                        contentBefore
                    )
                )
            } else {
                val call = response.call
                val type = Unit::class
                val kotlinType = try {
                    typeOf<Unit>()
                } catch (e: Throwable) {
                    null
                }
                // The body is read as Unit and discarded; success carries no payload.
                call.readBody(BodyType(type, false, kotlinType)) as Unit
                Success(Unit)
            }
        } catch (e: HttpFailure) {
            val response = e.response
            val status = response.status
            // The error body is read on a best-effort basis; failures to read it are ignored.
            val text = runCatching { ResponseReader.read(response) }.getOrNull()
            Failure(
                ErrorInfo2(
                    status.description,
                    status.code,
                    if (text != null && text.isNotBlank()) text else null
                )
            )
        } catch (e: IOException) {
            Failure(
                IoError(e)
            )
        } catch (e: ApiException) {
            Failure(
                ErrorWrapper(e)
            )
        } catch (e: CancelledException) {
            Failure(
                ErrorWrapper(e)
            )
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation keeps propagating instead of becoming a Failure.
            // It must stay ahead of the catch of Exception, which would otherwise swallow it.
            throw e
        } catch (e: Exception) {
            Failure(
                ExceptionFailure(e)
            )
        }
    }
}
