/*
 * Keeps JsonEntry objects as JSON strings in a Transformer store. findEntry reads the whole stored
 * map through StoreReadFlow, decodes every value and scans for a matching key id. putSynchronized
 * serializes one entry and writes it under mutex through putEntry.
 */
package unnamed

import java.util.LinkedHashMap
import kotlinx.serialization.json.Json

class JsonStore(val store: Transformer, val json: Json) {
    val mutex = w13()
    val cache = LinkedHashMap<String, JsonEntry>()
    val loadMutex = w13()

    /**
     * Returns the first decoded entry, in the map's iteration order, whose key id() equals id. It
     * returns null if none match, the map is empty or no value decodes.
     */
    suspend fun findEntry(id: String): JsonEntry? {
        val source = StoreReadFlow(StoreReadLambda(store, null, 7.toByte()), 6.toByte())
        val stored = v20.P(source) as Map<*, *>
        val entries = ArrayList<JsonEntry>()
        for (s in stored.values as Iterable<String>) {
            // values that cannot be decoded are skipped
            val entry = try {
                json.deserialize(JsonEntry.Companion.serializer(), s) as JsonEntry?
            } catch (e: Throwable) {
                null
            }
            if (entry != null) {
                entries.add(entry)
            }
        }
        for (entry in entries) {
            if (entry.key?.id() == id) {
                return entry
            }
        }
        return null
    }

    suspend fun putSynchronized(key: String, entry: JsonEntry): JsonEntry {
        val lock = this.mutex
        // g(null) sits in the finally block so that it pairs with e() even when putEntry throws.
        lock.e()
        try {
            return putEntry(this, key, entry)
        } finally {
            lock.g(null)
        }
    }

    companion object {
        @JvmStatic
        suspend fun putEntry(jsonStore: JsonStore, key: String, entry: JsonEntry): JsonEntry {
            val target = jsonStore.store
            val cv = jsonStore.json.serialize(JsonEntry.Companion.serializer(), entry)
            target.process(key, cv)
            return entry
        }
    }
}
