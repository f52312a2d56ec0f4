// The DataStore-like preferences snapshot (androidx.datastore's Preferences): an immutable map of string values by key.
package unnamed

class PreferenceSnapshot(private val values: Map<PreferenceKey, Any> = emptyMap()) {

    fun asMap(): Map<PreferenceKey, Any> = values

    fun valueOf(key: PreferenceKey): Any? = values[key]

    /** A copy with block's changes (Preferences.edit's MutablePreferences). */
    fun edited(block: (MutableMap<PreferenceKey, Any>) -> Unit): PreferenceSnapshot =
        PreferenceSnapshot(LinkedHashMap(values).also(block))

    override fun equals(other: Any?): Boolean = other is PreferenceSnapshot && other.values == values

    override fun hashCode(): Int = values.hashCode()
}
