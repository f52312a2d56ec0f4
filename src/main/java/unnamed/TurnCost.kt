// A turn's cost as the dialog shows it: the spend with its usage entries (ToolTiming), the model routing that chose
// the model (CostInfo, CostCategory) and the models used with their effort (ModelCost).
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** The spend of a turn in micros, with the entries it is made of; b is total under its shrunk name. */
@Serializable
data class ToolTiming(
    @JvmField val entries: List<UsageEntry> = emptyList(),
    @SerialName("spentMicros") @JvmField val total: Long = 0L,
) {
    @Transient @JvmField val b: Long = total

    /** A turn's stats as its usage event gives them: the provider's id of the message. */
    constructor(entries: List<UsageEntry>, providerMessageId: String?) : this(entries, 0L) {
        this.providerMessageId = providerMessageId
    }

    @Transient @JvmField var providerMessageId: String? = null

    /** How many usage entries the spend is made of (the spend list shows its kinds only when there are any). */
    @Transient @JvmField val count: Long = entries.size.toLong()
}

/** What a usage entry is for, in the order the cost details list them. */
@Serializable
enum class UsageType { MODEL, TOOL, GENERATION, COMPUTER }

/** One model, tool, generation or computer use of a turn; count is how often it ran, amount what it cost (micros). */
@Serializable
data class UsageEntry(
    @JvmField val name: String? = null,
    @JvmField val type: UsageType,
    @JvmField val count: Long = 1L,
    @SerialName("amountMicros") @JvmField val amount: Long = 0L,
)

/** A usage entry with the label the cost details show for it. */
data class UsageLineItem(@JvmField val entry: UsageEntry, @JvmField val label: String)

/** How the model was chosen: type is "auto" or the chosen model, route why the router picked model. */
@Serializable
data class CostInfo(
    @JvmField val type: String? = null,
    @JvmField val model: String? = null,
    @JvmField val route: String? = null,
    @JvmField val category: CostCategory? = null,
)

/** The router's reading of the request: its kind (code, math, ...) and complexity (low, medium, high). */
@Serializable
data class CostCategory(@JvmField val name: String, @JvmField val complexity: String)

/** A model a turn used, with its reasoning effort (minimal ... max) if it has one. */
@Serializable
data class ModelCost(@JvmField val name: String, @JvmField val effort: String? = null)
