/*
 * Encrypts and decrypts strings in GCM mode and binds each payload to an associated-data string.
 * Encryption draws a random 12-byte IV and returns Base64 of the IV followed by the cipher output.
 * Decryption splits that IV off and runs the remaining bytes through the cipher. The key is
 * decoded once from keySource bytes under a Mutex and then cached.
 */
package unnamed

import java.security.SecureRandom
import java.util.concurrent.CancellationException
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@OptIn(ExperimentalEncodingApi::class)
class SnapshotCipher(val keySource: SnapshotKeySource) {
    val provider: tl0 = (xl0.a.k as q35).value as tl0
    val keyMutex = Mutex()

    /**
     * getKey reads this field without the lock on its fast path, so a write must be visible to
     * other threads.
     */
    @Volatile
    var cachedKey: s72? = null
    val isAvailable: Boolean
        get() = true

    suspend fun decrypt(associatedData: String, payloadB64: String): String {
        val key = getKey()
        val parts = s72.A(key)
        try {
            val input = Base64.decode(payloadB64)
            val aad = associatedData.encodeToByteArray()
            // The first 12 bytes of the payload carry the GCM IV.
            val ivSize = 12
            // Short input fails here and, like any other error except cancellation, is rethrown as
            // SnapshotDecryptionException.
            require(input.size >= ivSize) { "Not enough data to read iv (expected $ivSize, got ${input.size})" }
            val pooled = fn3(parts.j as en3)
            val cipher = pooled.c() as Cipher
            cipher.init(
                /* opmode = */ Cipher.DECRYPT_MODE,
                /* key = */ parts.i as SecretKeySpec,
                /* params = */ GCMParameterSpec(128, input, 0, ivSize),
                /* sr = */ (parts.h as RandomSource).i as SecureRandom
            )
            cipher.updateAAD(aad)
            return v72(pooled, 0).c(input, ivSize, input.size).decodeToString()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw SnapshotDecryptionException("snapshot cannot be decrypted with the current key", e)
        }
    }

    suspend fun encrypt(associatedData: String, plaintext: String): String {
        val key = getKey()
        val parts = s72.A(key)
        val input = plaintext.encodeToByteArray()
        val aad = associatedData.encodeToByteArray()
        val iv = ByteArray(12)
        val random = (parts.h as RandomSource).i as SecureRandom
        random.nextBytes(iv)
        val pooled = fn3(parts.j as en3)
        val cipher = pooled.c() as Cipher
        cipher.init(
            /* opmode = */ Cipher.ENCRYPT_MODE,
            /* key = */ parts.i as SecretKeySpec,
            /* params = */ GCMParameterSpec(128, iv),
            /* sr = */ random
        )
        cipher.updateAAD(aad)

        val cipherBytes = v72(pooled, 0).c(input, 0, input.size)
        // The 12 IV bytes go first, which is where decrypt reads them back from.
        return Base64.encode(iv + cipherBytes)
    }

    suspend fun getKey(): s72 {
        cachedKey?.let { return it }
        return keyMutex.withLock {
            // The cache is checked again inside the lock, so callers that waited on it do not load
            // the key a second time.
            cachedKey ?: run {
                val decoder = SnapshotKeyDecoder(provider.a(g.h) as no, 11)
                val format = h.RAW
                val bytes = keySource.loadKeyBytes()
                (decoder.g(format, bytes) as s72).also { cachedKey = it }
            }
        }
    }
}
