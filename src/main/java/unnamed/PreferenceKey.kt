// A key of the DataStore-like preferences snapshot (androidx.datastore's Preferences.Key): keys are equal by name.
package unnamed

open class PreferenceKey(val name: String) {
    override fun equals(other: Any?): Boolean = other is PreferenceKey && other.name == name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name
}

/** A string-valued key of the snapshot (stringPreferencesKey), such as the store's "encrypted" flag. */
class EncryptionKey(name: String) : PreferenceKey(name)
