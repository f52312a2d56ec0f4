// The built-in skill catalog (GET {A}/skill-catalog?project=): {items: [BuiltinSkill]}.
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CatalogDto(@JvmField val items: List<BuiltinSkill> = emptyList())

/**
 * A catalog skill, as a skill summary: [overriddenBy] is "project" or "user" when a skill of the
 * same name in that scope replaces it, else null.
 */
@Serializable
data class BuiltinSkill(
    @JvmField val name: String,
    @JvmField val description: String = "",
    @JvmField val enabled: Boolean = true,
    @JvmField @SerialName("modelInvocable") val autoInvocable: Boolean = true,
    @JvmField @SerialName("files") val fileCount: Int = 0,
    @JvmField @SerialName("size") val sizeBytes: Long = 0L,
    @JvmField val overriddenBy: String? = null,
)
