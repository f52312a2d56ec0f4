// The snapshot cipher's cryptography (R8 names of the small crypto layer it was built on), on the JDK's JCA: the
// default provider (xl0.a, lazily made, tl0) gives the AES-GCM algorithm (g.h -> no); its key decoder reads RAW key
// bytes into a key (s72: random source h, SecretKeySpec i, cipher pool j); fn3 borrows a Cipher from the pool and
// v72 runs it over a range of bytes. The raw key comes from a SnapshotKeySource.
package unnamed

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** A cryptography provider: the algorithm of an id (a). */
interface tl0 {
    fun a(id: Any?): Any?
}

/** The default provider's holder: a, whose k makes the JDK provider on first use. */
class xl0(@JvmField val k: q35) {
    companion object {
        @JvmField
        val a = xl0(q35 { JdkCryptoProvider })
    }
}

/** The JDK's provider: AES-GCM with a SecureRandom. */
object JdkCryptoProvider : tl0 {
    private val random = RandomSource(SecureRandom())

    override fun a(id: Any?): Any? = when (id) {
        g.h -> no(random)
        else -> throw IllegalArgumentException("unsupported algorithm: $id")
    }
}

/** Algorithm ids: h is AES-GCM. */
object g {
    @JvmField
    val h: String = "AES-GCM"
}

/** Key formats. */
enum class h { RAW }

/** The AES-GCM algorithm of a provider, with the provider's random source. */
class no(@JvmField val random: RandomSource)

/** A provider's random source (i). */
class RandomSource(@JvmField val i: SecureRandom)

/** AES-GCM's key decoder (mask: the defaults of its options). */
class SnapshotKeyDecoder(private val algorithm: no, mask: Int) {
    /** The key of bytes in format (RAW: the key's bytes). */
    fun g(format: h, bytes: ByteArray): s72 = when (format) {
        h.RAW -> s72(algorithm.random, SecretKeySpec(bytes, "AES"), en3("AES/GCM/NoPadding"))
    }
}

/** An AES-GCM key: the random source h, the key i and the pool of its ciphers j. */
class s72(@JvmField val h: Any, @JvmField val i: Any, @JvmField val j: Any) {
    companion object {
        /** The key's parts, as encrypt and decrypt read them: the key itself. */
        @JvmStatic
        fun A(key: s72): s72 = key
    }
}

/** A pool of ciphers of one transformation. */
class en3(private val transformation: String) {
    fun take(): Cipher = Cipher.getInstance(transformation)
}

/** A cipher borrowed from a pool (c). */
class fn3(pool: en3) {
    private val cipher = pool.take()

    fun c(): Cipher = cipher
}

/** Runs the borrowed cipher over a range of bytes (c: input from start until end), finishing it. */
class v72(private val pooled: fn3, mask: Int) {
    fun c(input: ByteArray, start: Int, end: Int): ByteArray = pooled.c().doFinal(input, start, end - start)
}

/** Where the snapshot cipher's raw AES key comes from. */
fun interface SnapshotKeySource {
    suspend fun loadKeyBytes(): ByteArray
}

/**
 * The snapshot key kept in the client's store, encrypted with an Android Keystore key (alias): made (256 random
 * bits) on first use, and made again when the stored one can't be read (its Keystore key is gone).
 */
class KeystoreKeySource(private val store: Client, private val alias: String) : SnapshotKeySource {
    private val encryptor = Encryptor()

    override suspend fun loadKeyBytes(): ByteArray {
        store.get(KEY_ENTRY)?.let { stored ->
            try {
                return android.util.Base64.decode(encryptor.decrypt(stored, alias), android.util.Base64.NO_WRAP)
            } catch (e: Exception) {
                android.util.Log.w("Lokksmith", "stored snapshot key can't be read; a new one is made", e)
            }
        }
        val bytes = ByteArray(32).also { SecureRandom().nextBytes(it) }
        store.process(KEY_ENTRY, encryptor.encrypt(android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP), alias))
        return bytes
    }

    companion object {
        const val KEY_ENTRY = "lokksmith.snapshot.key"
    }
}
