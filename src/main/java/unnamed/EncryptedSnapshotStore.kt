/*
 * Keeps an encrypted flag in the backend as the string "true": checkEncryptedFlag reads the
 * backend data through ActionRunner.firstOf and compares it, flushStore sets it, and
 * purgeSnapshots removes it.
 */
package unnamed

class EncryptedSnapshotStore(
    val backend: SnapshotBackend,
) {
    companion object {
        @JvmField
        val ENCRYPTED_FLAG_KEY = EncryptionKey("lokksmith.snapshot.encrypted")
    }

    suspend fun checkEncryptedFlag(): Boolean {
        val result = ActionRunner.firstOf(backend.data())
        return result.valueOf(ENCRYPTED_FLAG_KEY) == "true"
    }

    suspend fun flushStore() {
        backend.update { current -> current.edited { it[ENCRYPTED_FLAG_KEY] = "true" } }
    }

    suspend fun purgeSnapshots() {
        backend.update { current -> current.edited { it.remove(ENCRYPTED_FLAG_KEY) } }
    }
}
