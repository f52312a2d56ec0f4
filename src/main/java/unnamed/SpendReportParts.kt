// The spend report's parts as the spend screen's refresh reads them: days, categories, budgets, devices, the
// account's balance state; the lines built from them, and the device entries with their kinds.
package unnamed

import kotlinx.serialization.Serializable

/** One day's spend (date as yyyy-MM-dd). */
@Serializable
data class SpendDay(@JvmField val date: String, @JvmField val amountMicros: Long = 0L, @JvmField val turns: Int = 0)

/** Spend by category, named as the kinds are ("model", "computer", ...). */
@Serializable
data class SpendCategory(@JvmField val name: String, @JvmField val amountMicros: Long = 0L)

/** A budget the account has set: its kind ("turn") and limit in micros. */
@Serializable
data class SpendBudget(@JvmField val kind: String, @JvmField val limit: Long? = null)

/** Spend of one kind ("model", "tool", "generation", "computer"); the computer's with its minutes. */
@Serializable
data class SpendDevice(@JvmField val name: String, @JvmField val amountMicros: Long = 0L, @JvmField val minutes: Long = 0L) {
    val kind: DeviceKind get() = DeviceKind.of(name)
}

/** The account's balance state as GET /balance and the spend report give it. */
@Serializable
data class AccountStatus(@JvmField val paid: Boolean = false, @JvmField val balanceMicros: Long = 0L, @JvmField val status: String? = null)

/** The kinds of spend (the spend screen lists the computer apart from the others). */
enum class DeviceKind {
    MODEL, TOOL, GENERATION, COMPUTER, OTHER;

    companion object {
        /** The kind a report names (any case); OTHER for a name it doesn't know. */
        @JvmStatic
        fun of(name: String): DeviceKind = entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: OTHER
    }
}

/** One line of the spend report. */
sealed class SpendLine {
    data class Day(val day: SpendDay) : SpendLine()
    data class Category(val category: SpendCategory) : SpendLine()
    data class Budget(val budget: SpendBudget) : SpendLine()
}

/** One kind of spend in the report's list of kinds. */
data class DeviceEntry(@JvmField val item: SpendDevice)

object DeviceEntries {
    @JvmStatic
    fun build(devices: List<SpendDevice>): List<DeviceEntry> = devices.map { DeviceEntry(it) }
}
