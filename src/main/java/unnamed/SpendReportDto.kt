// The spend report (GET /spend?period=&zone=): the balance, the spend by kind, by project and by dialog,
// and what was spent in projects and dialogs since deleted.
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpendReportDto(
    @JvmField val balance: Balance? = null,
    @JvmField val timing: ToolTiming = ToolTiming(),
    @SerialName("deletedMicros") @JvmField val deleted: Long = 0L,
    @JvmField val projects: List<SpendDto> = emptyList(),
    @SerialName("noProjectMicros") @JvmField val noProject: Long = 0L,
    @JvmField val dialogs: List<DialogSpendDto> = emptyList(),
    // As the spend screen's refresh reads the report (SettingsRefresher): spend by day, by category,
    // the budgets, the devices (the cloud computer) and the account's balance state.
    @JvmField val items: List<SpendDay> = emptyList(),
    @JvmField val categories: List<SpendCategory> = emptyList(),
    @JvmField val budgets: List<SpendBudget> = emptyList(),
    @JvmField val devices: List<SpendDevice> = emptyList(),
    @JvmField val account: AccountStatus? = null,
    // The cloud computer's spend and minutes.
    @Serializable(with = ComputerUsageSerializer::class) @JvmField val computer: ComputerUsage = ComputerUsage(3, 0L, 0L),
)

/** The account's balance in micros: the paid part and the bonus part. */
@Serializable
data class Balance(
    @SerialName("paidMicros") @JvmField val firstPart: Long = 0L,
    @SerialName("bonusMicros") @JvmField val secondPart: Long = 0L,
)

/** One dialog's spend in a spend report. */
@Serializable
data class DialogSpendDto(val dialogId: String, val title: String? = null, val spentMicros: Long = 0L, val turns: Int = 0)
