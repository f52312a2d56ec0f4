/*
 * Wraps a client so that values are encrypted with loader before they are written and decrypted
 * when read. Each write and lookup first calls loadAll, which finishes at most once per instance.
 * Unless the store's encrypted flag is already set, loadAll rewrites plain JSON entries in
 * encrypted form. It guards this with a volatile flag and a mutex in double-checked form.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class ResolvingStore(
    private val client: Client,
    private val loader: SnapshotCipher,
    private val store: EncryptedSnapshotStore
) : Transformer {

    @Volatile
    private var running = false

    private val mutex = Mutex()

    override suspend fun process(key: String, value: String) {
        loadAll()
        val encrypted = loader.encrypt(key, value)
        client.process(key, encrypted)
    }

    suspend fun contains(key: String): Boolean = resolve(key) != null

    suspend fun loadAll() {
        // This lock-free check is repeated under the mutex because another coroutine may have
        // finished loading while this one waited.
        if (running) return

        mutex.withLock {
            if (running) return

            if (!store.checkEncryptedFlag()) {
                val backend = client.backend()
                val entries = ActionRunner.loadEntries(backend)

                // Entries still held as plain JSON are encrypted and written back
                for ((key, value) in entries) {
                    if (value.trim().startsWith("{")) {
                        val encrypted = loader.encrypt(key, value)
                        client.process(key, encrypted)
                    }
                }

                // A write that throws skips this line and leaves running false, so the next call
                // tries the migration again.
                store.flushStore()
            }

            running = true
        }
    }

    suspend fun resolve(key: String): String? {
        loadAll()
        val value = client.get(key) ?: return null
        return translate(key, value)
    }

    suspend fun translate(key: String, value: String): String? {
        return try {
            loader.decrypt(key, value)
        } catch (e: CipherException) {
            // A value that cannot be decrypted reads as absent, so contains returns false for it.
            null
        }
    }
}
