package unnamed

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * Client for the bot API and its agent endpoint.
 *
 * [seekToolSync] sends each accepted key at most once per instance.
 */
class AgentApiClient(
    val environment: AppEnvironment,
    val authClient: AnalyticsApi,
    val request: Request2,
    val http: NetworkClient,
    val analytics: EventReporter?
) {
    val createandcheckpage = RequestSpec((UrlText.dropTrailing("https://service.example", '/') + "/bot/api") + "/agent", 2)
    val baseUrl = RequestSpec(UrlText.dropTrailing("https://service.example", '/') + "/bot/api")
    val gradient = RequestStateStore(http, RequestSpec((UrlText.dropTrailing("https://service.example", '/') + "/bot/api") + "/agent", 2))
    /**
     * Reporting is off, and this is null, when no analytics reporter is given.
     */
    val cViewModel: ReportingClient? = analytics?.let { ReportingClient(http, createandcheckpage, baseUrl, it) }

    init {
        // Evaluated without being kept; only the 30-minute value of [data] is used.
        12.seconds
        90.seconds
        20.seconds
        180.seconds
        20.seconds
        180.seconds
        7.minutes
        10.seconds
        1.minutes
        5.minutes
        listOf(500.milliseconds, 10.seconds)
        listOf(500.milliseconds)
        750.milliseconds
        500.milliseconds
    }

    val data = ExpiryPolicy(30.minutes)

    /**
     * Guarded by mutex. Keys are only added, never removed, which gives the once-per-instance
     * rule.
     */
    val pendingKeys = mutableSetOf<String>()
    val mutex = KeyLock()
    val agentLimits = LimitStore(http, createandcheckpage, 0.toByte())
    val turnManager = TurnManager(http, createandcheckpage)
    val baseLimits = LimitStore(http, baseUrl)


    /**
     * Creates a [ServiceClient] on the bot API endpoint, limited with the [data] expiry.
     */
    fun createAgentClient(): ServiceClient = ServiceClient(LimitStore(http, baseUrl, data), null, null, 62)


    @Throws(AuthException::class)
    suspend fun authorize(): Any? {
        val offlineAccess = CustomScope("offline_access")
        val scopes = setOf<AuthScope>(IdentityScope, AccountScope, offlineAccess)
        val scopeRequest = ScopeRequest(scopes)
        val client = authClient
        // Both casts throw ClassCastException if the handler or its result has another type.
        val flow = (client.settings.requestHandler as RequestHandler).handle(client, scopeRequest) as AuthFlow
        return flow.start()
    }

    suspend fun seekToolSync(key: String) {
        if (!KeyFilter.isAccepted(key)) return
        mutex.lock()
        // Unlocking in finally frees the lock even if add throws. The key is recorded before the
        // request, so a failed request is not retried for it.
        val added = try { pendingKeys.add(key) } finally { mutex.unlock(null) }
        if (!added) return

        val client = ApiClient(http)
        client.requestLabels(MissingToolLabel(key), baseUrl)
    }

    companion object {
        val defaultOption = ClientOption(1.toByte())
    }

    /** Asks the service for the label of a tool the app has none for (the tool rows' report). */
    suspend fun reportMissingToolLabel(key: String) = seekToolSync(key)
}
