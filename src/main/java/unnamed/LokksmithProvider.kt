package unnamed

import android.content.Context
import android.util.Log
import java.io.File
import kotlinx.coroutines.flow.first

/**
 * The OpenID Connect client's provider: the application context the client keeps its files in, and
 * the provider chain it hands its work to. Its snapshot store (the client's state, tokens included,
 * encrypted) lives in the app's files.
 */
class LokksmithProvider @JvmOverloads constructor(@JvmField val context: Context? = null) {
    @JvmField
    var delegate: ChainedProvider? = null

    /** The snapshot store's backend (in memory when there is no context). */
    val backend: SnapshotBackend by lazy {
        SnapshotBackend(context?.let { File(it.filesDir, "lokksmith.preferences.json") })
    }

    /** Whether the stored snapshots are encrypted. */
    val snapshots: EncryptedSnapshotStore by lazy { EncryptedSnapshotStore(backend) }

    /** The client's plain key-value store over the backend. */
    val store: Client by lazy { Client(backend) }

    /**
     * The encrypted store over it (AES-GCM, each value bound to its key; the AES key kept in the store wrapped by an
     * Android Keystore key): values written before encryption was on are encrypted on first use.
     */
    internal val secureStore: ResolvingStore by lazy {
        ResolvingStore(store, SnapshotCipher(KeystoreKeySource(store, "lokksmith.snapshot")), snapshots)
            .also { SecureStoreClients.register(it, store) }
    }

    /** Reads the stored snapshot (a file read: off the main thread). */
    suspend fun open() {
        backend.data().first()
    }

    /** The sign-in client over this provider's store: its session, sign-in flow, token renewal and sign-out. */
    val signIn: FlowStateClient by lazy { FlowStateClient(this, 1) }
}

/** The provider chain: the app's provider first, then the logger that reports the client's events. */
class ChainedProvider(@JvmField val primary: LokksmithProvider, @JvmField val logger: AppLogger)

/** The OpenID Connect client's logger, on Android's log. */
class AppLogger {
    fun log(message: String) {
        Log.i("Lokksmith", message)
    }

    fun log(message: String, error: Throwable) {
        Log.w("Lokksmith", message, error)
    }
}
