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

/** The secrets screen's list: [items] null until the first load answered, [loaded] once it did. */
data class SecretListState(@JvmField val items: List<SecretEntry>?, @JvmField val loaded: Boolean)
