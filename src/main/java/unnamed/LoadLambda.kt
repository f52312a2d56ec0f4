/*
 * Loads an item by id and applies it to a RequestStateStore, as a one-argument restartable
 * coroutine step whose behaviour $variant chooses. k copies the lambda through s with a new
 * completion and starts it by calling v with xm5.a. On the first v call started is false, so the
 * request is issued; if it suspends, the resume re-enters v with started true and the response as
 * the result. Variants 0 and 2 fetch a state, variant 1 fetches a result, and variant 3 runs a
 * fresh variant-1 lambda through ResponseUtils.runRequest.
 */
package unnamed

class LoadLambda(
    val `$this_load`: RequestStateStore,
    val `$id_load`: String,
    completion: kj0?,
    val `$variant`: Byte,
) : g35(1, completion), fo1 {
    /**
     * Set before the request call, so a resume after suspension skips re-issuing the request and
     * treats the incoming result as the response.
     */
    var started = false

    override fun k(p1: Any?): Any? {
        return (s(p1 as kj0) as LoadLambda).v(xm5.a)
    }

    override fun s(completion: kj0?): kj0 {
        // every variant past 2 is recreated as variant 3
        return when (`$variant`.toInt()) {
            0, 1, 2 -> LoadLambda(`$this_load`, `$id_load`, completion, `$variant`)
            else -> LoadLambda(`$this_load`, `$id_load`, completion, 3.toByte())
        }
    }

    override fun v(`$result`: Any?): Any? {
        var result = `$result`
        val id = `$id_load`
        val store = `$this_load`
        val suspended = xk0.COROUTINE_SUSPENDED
        when (`$variant`.toInt()) {
            0 -> {
                if (started) {
                    id3.K(result)
                } else {
                    id3.K(result)
                    val requests = StateRequests(store.client as RequestClient)
                    val request = IdRequest(id)
                    val context = store.context as RequestSpec
                    started = true
                    result = requests.request(request, context, this)
                    if (result === suspended) return suspended
                }
                // Both the direct path and the resumed path reach here with result holding the
                // AnyResponse, which is unwrapped and stored as the store's state.
                val state = ResponseUtils.unwrap(result as AnyResponse)
                store.applyState(state as RequestState)
                return state
            }
            1 -> {
                if (started) {
                    id3.K(result)
                } else {
                    id3.K(result)
                    val requests = ResultRequests(store.client as RequestClient, false, 0.toShort())
                    val context = store.context as RequestSpec
                    started = true
                    result = requests.requestById(id, context, this)
                    if (result === suspended) return suspended
                }
                val loaded = ResponseUtils.unwrap(result as AnyResponse)
                // The unwrapped RequestResult is passed through ResultMapper before applyResult,
                // but v returns the unmapped value.
                store.applyResult(ResultMapper.map(loaded as RequestResult))
                return loaded
            }
            2 -> {
                if (started) {
                    id3.K(result)
                } else {
                    id3.K(result)
                    val requests = StateRequests(store.client as RequestClient)
                    val context = store.context as RequestSpec
                    started = true
                    // Differs from variant 0 only by calling requestById with the raw id instead
                    // of wrapping it in an IdRequest.
                    result = requests.requestById(id, context, this)
                    if (result === suspended) return suspended
                }
                val state = ResponseUtils.unwrap(result as AnyResponse)
                store.applyState(state as RequestState)
                return state
            }
            else -> {
                if (started) {
                    id3.K(result)
                } else {
                    id3.K(result)
                    started = true
                    // runs the variant 1 load
                    result = ResponseUtils.runRequest(LoadLambda(store, id, null, 1.toByte()), this)
                }
                // Returns whatever runRequest produced, including the suspended marker. On resume
                // it returns the value passed back in.
                return result
            }
        }
    }
}
