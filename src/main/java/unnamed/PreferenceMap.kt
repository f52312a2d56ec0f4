// Preferences as an editable map of entries; once frozen (the flag in frozen) it is read-only.
package unnamed

import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

class PreferenceMap(private val preferencesMap: MutableMap<Any?, Any?>, startFrozen: Boolean) {

    val frozen: Lazy<AtomicBoolean> = lazyOf(AtomicBoolean(startFrozen))

    fun asMap(): Map<Any?, Any?> = Collections.unmodifiableMap(LinkedHashMap(preferencesMap))
}
