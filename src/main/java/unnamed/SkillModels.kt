// A skill's settings as the skill screen shows them (SkillDetailDto.config, read from its info) and its usage;
// one model's price ranges in the prices sheet (UsageRow).
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/** Whether the skill is on, who wrote it ([source]: "user" or "agent"), whether the model may call it, its size. */
@Serializable
data class SkillConfig(
    @JvmField val enabled: Boolean = true,
    @JvmField val modelInvocable: Boolean = true,
    @SerialName("size") @JvmField val sizeBytes: Long = 0L,
    @SerialName("name") @JvmField val skillName: String = "",
    @SerialName("createdBy") @JvmField val source: String? = null,
) {
    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        /** The settings in a skill's info object; the defaults where there is none. */
        fun from(info: JsonElement?): SkillConfig =
            info?.let { runCatching { json.decodeFromJsonElement(serializer(), it) }.getOrNull() } ?: SkillConfig()
    }
}

/** How often the skill was invoked and the bytes all skills take. */
@Serializable
data class SkillUsage(@JvmField val invocations: Int = 0, @JvmField val totalBytes: Long = 0L)

/** A model's prices per million tokens as low-high ranges: input, cached input, output. */
@Serializable
data class UsageRow(
    @JvmField val inputLow: Long = 0L,
    @JvmField val inputHigh: Long = 0L,
    @JvmField val cachedLow: Long = 0L,
    @JvmField val cachedHigh: Long = 0L,
    @JvmField val outputLow: Long = 0L,
    @JvmField val outputHigh: Long = 0L,
)
