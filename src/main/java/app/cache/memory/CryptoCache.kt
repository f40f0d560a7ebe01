/*
 * Wraps another PrefStore so every value is stored encrypted, paired with the alias of the crypter
 * that encrypted it. Writes always use the first crypter passed in, and they store its alias under
 * a separate item name built by getItemAliasName. Reads fetch that alias first, map it back to a
 * crypter, then fetch and decrypt the stored string. Removals clear both the alias entry and the
 * value entry. Single values and map entries follow the same scheme, except that map keys are
 * passed straight to the delegate.
 */
package app.cache.memory

import app.crypto.SerializingCipher
import app.crypto.StringCipher
import app.logging.logWarn
import app.rx.operators.subscribeOnIo
import app.serialization.Serializer
import app.thread.ThreadUtils
import io.reactivex.Single
import java.lang.reflect.Type
import kr.mellevo.lib.common.Optional

/**
 * Crypters are listed in priority order: the first one encrypts all new writes, and the others can
 * only decrypt entries whose stored alias names them.
 */
class CryptoCache(private val delegate: PrefStore, private vararg val crypters: Crypter) : PrefStore() {

    init {
        // Must be non-empty, so that crypters.first() below cannot throw.
        require(crypters.isNotEmpty())
        require(crypters.none { it.alias.isBlank() })
    }

    /**
     * If two crypters share an alias, toMap keeps the last one, while primaryCrypter takes the
     * first. Writes and reads then disagree on which crypter an alias means.
     */
    private val cryptersByAlias: Map<String, Crypter> = crypters.map { it.alias to it }.toMap()
    private val primaryCrypter: Crypter = crypters.first()

    /**
     * If no alias is stored, crypter is null and decrypt is skipped. If an alias is stored that no
     * crypter has, cryptersByAlias.getValue throws NoSuchElementException and the Single fails.
     */
    override fun <T : Any> getValue(domainName: String, itemName: String, type: Type): Single<Optional<T>> {
        return delegate.getValue<String>(domainName, getItemAliasName(itemName), String::class.java)
                .map { alias -> alias.map { cryptersByAlias.getValue(it) } }
                .flatMap { option ->
                    val crypter = option.getOrNull()
                    // find actual value
                    delegate.getValue<String>(domainName, itemName, String::class.java)
                            .map { element ->
                                if (element.isDefined) Optional(crypter?.decrypt<T>(element.getOrThrow(), type), element.identity) else Optional.none()
                            }
                }
                .subscribeOnIo()
    }

    /**
     * The main-thread check only logs a warning; the write still runs on the calling thread.
     */
    override fun <T : Any> putValue(domainName: String, itemName: String, value: T?, type: Type) {
        if (ThreadUtils.isMain) {
            "putValue() on main Thread. domainName=$domainName, itemName=$itemName".logWarn(this)
        }

        val aliasName = getItemAliasName(itemName)
        val crypter = primaryCrypter
        val encrypted = crypter.encrypt(value, type)
        // The alias is written before the ciphertext. For example, with crypters ("v2", "v1"),
        // item "token" gets "token<crypto_alias>" = "v2", and "token" gets the v2 ciphertext.
        delegate.putValue(domainName, aliasName, crypter.alias, String::class.java)
        delegate.putValue(domainName, itemName, encrypted, String::class.java)
    }

    override fun removeValue(domainName: String, itemName: String) {
        if (ThreadUtils.isMain) {
            "removeValue() on main Thread. domainName=$domainName, itemName=$itemName".logWarn(this)
        }

        // Both entries must go. An alias left behind would point a later read at a crypter for a
        // value that no longer exists.
        delegate.removeValue(domainName, getItemAliasName(itemName))
        delegate.removeValue(domainName, itemName)
    }

    /**
     * Returns the keys of itemName's own map; the alias map lives under a different item name, so
     * its keys are not included.
     */
    override fun getMapKeys(domainName: String, itemName: String): Single<Set<String>> {
        return delegate.getMapKeys(domainName, itemName)
    }

    /**
     * Same lookup as getValue, but each map key has its own alias entry in the map named
     * getItemAliasName(itemName).
     */
    override fun <T : Any> getMapValue(domainName: String, itemName: String, key: String, type: Type): Single<Optional<T>> {
        return delegate.getMapValue<String>(domainName, getItemAliasName(itemName), key, String::class.java)
                .map { alias -> alias.map { cryptersByAlias.getValue(it) } }
                .flatMap { option ->
                    val crypter = option.getOrNull()
                    // find actual value
                    delegate.getMapValue<String>(domainName, itemName, key, String::class.java)
                            .map { element ->
                                if (element.isDefined) Optional(crypter?.decrypt<T>(element.getOrThrow(), type), element.identity) else Optional.none()
                            }
                }
                .subscribeOnIo()
    }

    override fun <T : Any> putMapValue(domainName: String, itemName: String, key: String, value: T?, type: Type) {
        if (ThreadUtils.isMain) {
            "putMapValue() on main Thread. domainName=$domainName, itemName=$itemName, key=$key".logWarn(this)
        }

        val aliasName = getItemAliasName(itemName)
        val crypter = primaryCrypter
        val encrypted = crypter.encrypt(value, type)
        // The alias is stored per key, so entries in one map may have been encrypted by different
        // crypters.
        delegate.putMapValue(domainName, aliasName, key, crypter.alias, String::class.java)
        delegate.putMapValue(domainName, itemName, key, encrypted, String::class.java)
    }

    override fun removeMapValue(domainName: String, itemName: String, key: String) {
        if (ThreadUtils.isMain) {
            "removeMapValue() on main Thread. domainName=$domainName, itemName=$itemName, key=$key".logWarn(this)
        }

        delegate.removeMapValue(domainName, getItemAliasName(itemName), key)
        delegate.removeMapValue(domainName, itemName, key)
    }

    override fun removeMap(domainName: String, itemName: String) {
        if (ThreadUtils.isMain) {
            "removeMap() on main Thread. domainName=$domainName, itemName=$itemName".logWarn(this)
        }

        // Clears the alias map as well as the value map, so no alias entries remain for removed
        // keys.
        delegate.removeMap(domainName, getItemAliasName(itemName))
        delegate.removeMap(domainName, itemName)
    }

    companion object {
        private const val ItemNameAliasPostfix = "<crypto_alias>"

        // item under which the alias of the crypter used for an item is stored
        internal fun getItemAliasName(itemName: String): String = "$itemName$ItemNameAliasPostfix"
    }

    /**
     * The alias is persisted next to each value and used to pick this crypter on read. Renaming it
     * makes reads of existing entries throw.
     */
    abstract class Crypter(serializer: Serializer) : SerializingCipher(serializer), StringCipher {

        abstract override fun decrypt(bytes: ByteArray): ByteArray

        abstract override fun encrypt(bytes: ByteArray): ByteArray

        abstract fun expire()

        abstract val alias: String

    }

}
