// Encrypts values with an AES key kept in the Android Keystore (AES/GCM, a fresh IV per value): Base64 of the IV
// followed by the ciphertext; decrypt reads that form back.
package unnamed

import android.security.keystore.KeyPermanentlyInvalidatedException
import android.util.Base64
import java.security.KeyStore
import java.security.UnrecoverableEntryException
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class Encryptor(private val keyStoreType: String = "AndroidKeyStore") {

    private val keyStore: KeyStore by lazy { KeyStore.getInstance(keyStoreType).apply { load(null) } }

    /** value encrypted under the key of alias (made when missing or no longer usable). */
    suspend fun encrypt(value: String, alias: String): String {
        var handle = keyHandle(alias)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        try {
            cipher.init(Cipher.ENCRYPT_MODE, handle.key)
        } catch (e: KeyPermanentlyInvalidatedException) {
            // A key the system invalidated is replaced; what it encrypted can't be read any more.
            keyStore.deleteEntry(alias)
            handle = KeyHandle(alias, generateKey(alias))
            cipher.init(Cipher.ENCRYPT_MODE, handle.key)
        }
        val encrypted = cipher.doFinal(value.encodeToByteArray())
        return Base64.encodeToString(cipher.iv + encrypted, Base64.NO_WRAP)
    }

    /** The value that encrypt gave payload for, under the key of alias. */
    fun decrypt(payload: String, alias: String): String {
        val bytes = Base64.decode(payload, Base64.NO_WRAP)
        require(bytes.size > IV_SIZE) { "Not enough data to read iv (expected $IV_SIZE, got ${bytes.size})" }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, keyHandle(alias).key, GCMParameterSpec(128, bytes, 0, IV_SIZE))
        return cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE).decodeToString()
    }

    /** The stored key of alias, or a new one when there is none or it can't be read. */
    fun keyHandle(alias: String): KeyHandle {
        val entry = try {
            keyStore.getEntry(alias, null) as? KeyStore.SecretKeyEntry
        } catch (e: UnrecoverableEntryException) {
            null
        }
        return KeyHandle(alias, entry?.secretKey ?: generateKey(alias))
    }

    private fun generateKey(alias: String): SecretKey = KeystoreKey(alias, keyStore, keyStoreType).generateKey()

    private companion object {
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val IV_SIZE = 12
    }
}

/** A key of the Keystore and its alias. */
class KeyHandle(val alias: String, val key: SecretKey)
