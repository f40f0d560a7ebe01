/*
 * Hands out AES keys by alias and picks the transformation string that the cipher objects use.
 * Which store backs the keys is decided once, when the object is initialized, by checking for the
 * AndroidKeyStore provider. Both public methods are synchronized, so two callers cannot create the
 * same alias twice in one process.
 */
package app.crypto

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import java.security.Security
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * AES keys by alias, kept in the Android keystore. Where the platform has no such provider (a JVM
 * host), the keys live in memory for the life of the process.
 */
object KeyManager {

    private const val ANDROID_KEY_STORE = "AndroidKeyStore"

    /**
     * load(null) opens the keystore with no stream or password, as the Android keystore expects.
     */
    private val keyStore: KeyStore? =
        if (Security.getProvider(ANDROID_KEY_STORE) == null) null
        else KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }

    private val memoryKeys = mutableMapOf<String, SecretKey>()

    /**
     * AES/CBC with PKCS#7 padding, which the Android keystore names PKCS7 and the JVM names PKCS5.
     */
    internal val transformation = if (keyStore == null) "AES/CBC/PKCS5Padding" else "AES/CBC/PKCS7Padding"

    /**
     * Returns the key under alias, creating it first when there is none.
     */
    @Synchronized
    fun ensureKey(alias: String): SecretKey {
        if (keyStore == null) {
            // getOrPut creates a 256-bit key only for a new alias, and repeat calls return the
            // same key.
            return memoryKeys.getOrPut(alias) {
                KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES).apply { init(256) }.generateKey()
            }
        }
        (keyStore.getKey(alias, null) as SecretKey?)?.let { return it }
        // Reached only when the keystore holds no key under alias. generateKey also stores the new
        // key under that alias, so the next call finds it.
        return KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE).apply {
            init(
                KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    // FixedIvCipher supplies its own IV.
                    .setRandomizedEncryptionRequired(false)
                    .build()
            )
        }.generateKey()
    }

    @Synchronized
    fun deleteKey(alias: String) {
        // Removing an alias that is not in memory does nothing, because remove just returns null.
        if (keyStore == null) memoryKeys.remove(alias) else keyStore.deleteEntry(alias)
    }
}
