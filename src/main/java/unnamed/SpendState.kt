// The spend screen's state (SettingsRefresher): the period shown, the report loaded for it, the flags; the
// period keys, the report's client and its failure, and the account's balance state the refresh updates.
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow

/** The periods of GET /spend (its period parameter). */
enum class KeyAlias(val period: String) {
    DAY("day"),
    WEEK("week"),
    THIRTY_DAYS("month"),
    YEAR("year"),
}

/** The report with its lines (days, categories, budgets) and the kinds of spend listed (the computer left out). */
data class ReportContent(
    @JvmField val report: SpendReportDto,
    @JvmField val lines: List<SpendLine>,
    @JvmField val devices: List<DeviceEntry>,
) {
    /** The kinds listed, as the spend screen's list reads them. */
    @JvmField val kinds: ArrayList<DeviceEntry> = ArrayList(devices)

    /** The lines, as the spend screen's day section reads them (days and items are the same list). */
    @JvmField val days: List<SpendLine> = lines

    @JvmField val items: List<SpendLine> = lines
}

data class FlagState(
    @JvmField val kind: KeyAlias,
    @JvmField val content: ReportContent?,
    @JvmField val loading: Boolean,
    @JvmField val failed: Boolean,
) {
    /** The period (FlagLoadLambda reloads it). */
    val key: KeyAlias get() = kind

    /** The loaded report, or null. */
    val data: ReportContent? get() = content

    /** The loaded report, as the spend screen's list reads it. */
    @JvmField val body: ReportContent? = content
}

/** A spend report that could not be loaded; the cause is the request's failure. */
class FetchException(cause: Throwable) : Exception(cause.message, cause)

/** GET /spend?period=&zone= (CoroutineTask kind 12, in the device's time zone) through [client]. */
class ReportClient(@JvmField val client: HttpClient, @JvmField val config: RequestSpec) {
    suspend fun fetchReport(kind: KeyAlias): SpendReportDto = try {
        CoroutineTask(this, kind, null, 12).await() as SpendReportDto
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        throw FetchException(e)
    }
}

/** The account's balance state and a count of the reports applied. */
class AccountSession {
    val events = AtomicInteger()
    val state = MutableStateFlow(State(null))

    data class State(val account: AccountStatus?)
}
