// The small types AgentApiClient is built from: its environment, the sign-in client it authorizes through and the
// scopes it asks for, the once-per-key lock and filter, and the remembered upload stream count (ExpiryPolicy).
package unnamed

import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

/** Where the client runs; AgentApiClient only keeps it. */
interface AppEnvironment

/** The service this build talks to (https://service.example; HostSettings points it at the stand-ins). */
object ServiceEnvironment : AppEnvironment

/** A sign-in failure; MaxAgeException (a token without auth_time) is one. */
open class AuthException(message: String?, cause: Throwable?) : ValidationException(message, cause)

/** A scope the sign-in asks for, by its protocol name. */
interface AuthScope {
    val value: String
}

object IdentityScope : AuthScope {
    override val value = "openid"
}

object AccountScope : AuthScope {
    override val value = "profile"
}

class CustomScope(override val value: String) : AuthScope

/** The scopes one authorization asks for. */
class ScopeRequest(val scopes: Set<AuthScope>) {
    /** The scopes as the authorization request's scope parameter writes them. */
    val scope: String get() = scopes.joinToString(" ") { it.value }
}

/** A started authorization; start() runs it to its outcome. */
interface AuthFlow {
    suspend fun start(): Any?
}

/** Turns a scope request into an authorization flow for the client. */
interface RequestHandler {
    fun handle(client: AnalyticsApi, request: ScopeRequest): Any?
}

/** The sign-in client as AgentApiClient and its connect calls use it. */
interface AnalyticsApi {
    val settings: Settings
    val events: Events

    suspend fun connect()

    interface Settings {
        /** A RequestHandler; AgentApiClient casts it. */
        val requestHandler: Any?
    }

    interface Events {
        /** Publishes one event. */
        suspend fun a(event: AgentEvent)
    }
}

/** The mutex guarding AgentApiClient's seen keys. */
class KeyLock : Mutex by Mutex()

/** Which keys AgentApiClient reports: non-blank ones. */
object KeyFilter {
    @JvmStatic
    fun isAccepted(key: String): Boolean = key.isNotBlank()
}

/** An option flag of the client; the byte is its selector. */
class ClientOption(val selector: Byte)

/**
 * The stream count an upload remembers after it succeeded, with the mark until which it holds
 * (rememberFor from then on, on timeSource).
 */
class StreamPreference(val rememberFor: Duration) {
    val choice = MutableStateFlow<Pair<Int, TimeMark>?>(null)
    val timeSource: TimeSource = TimeSource.Monotonic
}

/** AgentApiClient's name for the stream preference (how long a choice holds). */
typealias ExpiryPolicy = StreamPreference

/** Where AgentApiClient's reports go; without one its reporting is off. */
interface EventReporter

/** AgentApiClient's reporting: the reporter with the client and the agent and bot API endpoints. */
class ReportingClient(
    val http: HttpClient,
    val agentSpec: RequestSpec,
    val baseSpec: RequestSpec,
    val reporter: EventReporter,
)
