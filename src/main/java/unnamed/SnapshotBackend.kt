// The DataStore-like store of the preferences snapshot (androidx.datastore's DataStore<Preferences>): string values,
// kept in one JSON file that every update rewrites whole; updates run one at a time.
package unnamed

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class SnapshotBackend(private val file: File?) {
    private val mutex = Mutex()
    private val state = MutableStateFlow(read())

    fun data(): Flow<PreferenceSnapshot> = state

    /** Applies transform to the current snapshot and stores the result (DataStore.updateData). */
    suspend fun update(transform: suspend (PreferenceSnapshot) -> PreferenceSnapshot): PreferenceSnapshot =
        mutex.withLock {
            val current = state.value
            val next = transform(current)
            if (next != current) {
                write(next)
                state.value = next
            }
            next
        }

    private fun read(): PreferenceSnapshot {
        if (file == null || !file.isFile) return PreferenceSnapshot()
        val map = Json.decodeFromString(FORMAT, file.readText())
        return PreferenceSnapshot(map.entries.associate { (k, v) -> PreferenceKey(k) to v })
    }

    private suspend fun write(snapshot: PreferenceSnapshot) {
        if (file == null) return
        val text = Json.encodeToString(FORMAT, snapshot.asMap().entries.associate { (k, v) -> k.name to v as String })
        withContext(Dispatchers.IO) {
            file.parentFile?.mkdirs()
            val temp = File(file.path + ".tmp")
            temp.writeText(text)
            check(temp.renameTo(file)) { "cannot write $file" }
        }
    }

    private companion object {
        val FORMAT = MapSerializer(String.serializer(), String.serializer())
    }
}
