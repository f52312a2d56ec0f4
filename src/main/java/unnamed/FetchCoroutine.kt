package unnamed

private suspend fun fetchOutcome(
    client: lv1,
    url: String,
    headers: Map<String, String>,
    body: FileSource,
    cache: TransferResult,
    handler: Function1<*, *>,
    timeoutMillis: Long,
    retryPolicy: BoundsSupplier,
): TransferOutcome {
    val request = RequestBuilder()
    request.method(kw1.d)
    UrlBuilder.setUrl(request.url, url)
    val cacheControl = by1()
    cacheControl.b(Long.MAX_VALUE)
    cacheControl.c(Long.MAX_VALUE)
    request.cacheControl(cacheControl)

    for ((name, value) in headers) {
        QuestionComposables.putNonNull(request, name, value)
    }

    request.body = body
    request.tag(null)

    // Bundles the cache, handler, timeout and retry policy, and is attached under listenerKey.
    val listener = ListenerHolder(cache, handler, timeoutMillis, retryPolicy)
    request.listener.set(RequestUrls.listenerKey, listener)
    request.method(kw1.d)

    val call = HttpCall(request, client)
    val response = call.execute()
    val status = response.status.code
    val etag = response.headers.get("ETag")
    // From here on `body` is the response text and no longer the request's FileSource.
    val body = ActionRunner.readBody(response, ResponseReader.stringType)

    // The ETag may be null when the response has no such header.
    return TransferOutcome(etag, status, body)
}
