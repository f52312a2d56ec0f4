package unnamed

import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf

class PageRepository(val client: HttpClient) {

    /**
     * Non-success statuses and thrown exceptions both come back as a Failure. Only cancellation
     * escapes this method.
     */
    suspend fun getSecrets(requestSpec: RequestSpec): RepoResult<SecretsDto> {

        val baseUrl = requestSpec.baseUrl.trimEnd('/')
        val url = "$baseUrl/secrets"

        return try {

            val builder = RequestBuilder()

            builder.url(url)

            // This is set before the configured headers are applied, so a configured Accept
            // replaces this default.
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

                // A converter result of another type throws here and is returned as
                // ExceptionFailure.
                RepoResult.Success(dto as SecretsDto)

            } else {

                // Blank error bodies are reported as null.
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

            val r = e.response

            // Reading the body can itself fail. The error is still reported, with a null body, and
            // a blank body also becomes null.
            RepoResult.Failure(

                ErrorInfo(

                    message = r.status().description,
                    statusCode = r.status().value,
                    body = runCatching { r.read() }.getOrNull()
                        ?.takeIf { it.isNotBlank() }

                )

            )

        } catch (e: IOException) {

            RepoResult.Failure(
                IoError(e)
            )

        } catch (e: ClientException) {

            RepoResult.Failure(
                NetworkFailure(e)
            )

        } catch (e: NetworkException) {

            RepoResult.Failure(
                NetworkFailure(e)
            )

        } catch (e: CancellationException) {

            // Rethrown so coroutine cancellation propagates instead of becoming a Failure. It must
            // stay ahead of the Exception catch, which would otherwise swallow it.
            throw e

        } catch (e: Exception) {

            RepoResult.Failure(
                ExceptionFailure(e)
            )

        }
    }

    suspend fun getSiteNews(locale: String?, requestSpec: RequestSpec): SiteNewsResult<List<SiteNewsItem>> {

        val baseUrl = requestSpec.baseUrl.trimEnd('/')

        val url = buildString {

            append(baseUrl)
            append("/site-news")

            val queryParts = buildList {

                // A null locale adds no query string, giving "…/site-news" instead of
                // "…/site-news?locale=en".
                locale?.let { add("locale=$it") }

            }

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

                // Only the List itself is checked at runtime, since element types are erased.
                @Suppress("UNCHECKED_CAST")
                SiteNewsResult.Success(dto as List<SiteNewsItem>)

            } else {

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

            SiteNewsResult.Failure(
                SiteNewsNetworkFailure(e)
            )

        } catch (e: NetworkException) {

            SiteNewsResult.Failure(
                SiteNewsNetworkFailure(e)
            )

        } catch (e: CancellationException) {

            // This stays ahead of the Exception catch for the same reason as in getSecrets.
            throw e

        } catch (e: Exception) {

            SiteNewsResult.Failure(
                SiteNewsExceptionFailure(e)
            )

        }
    }
}
