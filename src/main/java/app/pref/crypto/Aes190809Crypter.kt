/*
 * A CryptoCache.Crypter that encrypts and decrypts bytes with FixedIvCipher under a key tied to a
 * fixed alias. The key is fetched through KeyManager.ensureKey on every call rather than held, so
 * expire's key deletion affects the next encrypt or decrypt.
 */
package app.pref.crypto

import app.crypto.FixedIvCipher
import app.crypto.KeyManager
import app.serialization.Serializer
import app.cache.memory.CryptoCache

class Aes190809Crypter(
    serializer: Serializer
) : CryptoCache.Crypter(serializer) {

    override val alias: String
        get() = KEY_ALIAS_AES_190809

    override fun encrypt(toEncrypt: String): String {
        return super.encrypt(toEncrypt)
    }

    override fun encrypt(toEncrypt: ByteArray): ByteArray {
        val key = KeyManager.ensureKey(alias)
        return FixedIvCipher.encrypt(key, toEncrypt, true)
    }

    override fun decrypt(toDecrypt: ByteArray): ByteArray {
        val key = KeyManager.ensureKey(alias)
        return FixedIvCipher.decrypt(key, toDecrypt)
    }

    override fun expire() {
        KeyManager.deleteKey(alias)
    }

    companion object {
        /**
         * KeyManager finds this crypter's key by this alias, so changing it detaches data written
         * under the old key.
         */
        const val KEY_ALIAS_AES_190809 = "kr.mellevo.pairing.owner.pref.crypto.CrypterAes190809.KEY_ALIAS_AES_190809"
    }
}
