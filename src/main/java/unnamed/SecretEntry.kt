// A stored secret as the service lists it (GET {A}/secrets: {items: [...]}); its value is never sent back.
package unnamed

import kotlinx.serialization.Serializable

/** [id] is a number in a string (the delete call sends it as a number). */
@Serializable
data class SecretEntry(
    @JvmField val id: String,
    @JvmField val name: String = "",
    @JvmField val projectId: String? = null,
    @JvmField val createdAt: String? = null,
)
