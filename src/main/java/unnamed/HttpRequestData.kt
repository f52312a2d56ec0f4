/*
 * Carries one request's parts together and reads an optional capabilities map from the attributes,
 * exposing its key set and its RequestCapability entry.
 */
package unnamed

class HttpRequestData(
    val url: RequestUrl,
    val method: RequestMethod,
    val headers: RequestHeaders,
    val body: RequestBody,
    val executionJob: ExecutionJob,
    val attributes: AttributeStore,
) {

    /**
     * Empty when the attributes hold no capabilities map.
     */
    val requiredKeys: Set<*> =
        (attributes.find(AttributeKeys.capabilities) as Map<*, *>?)?.keys ?: emptySet<Any>()

    fun currentTag(): Any? {
        val handle = attributes.find(AttributeKeys.capabilities) as Map<*, *>?
        return handle?.get(RequestCapability)
    }

    override fun toString(): String {
        return "HttpRequestData(url=" + url + ", method=" + method + ")"
    }
}
