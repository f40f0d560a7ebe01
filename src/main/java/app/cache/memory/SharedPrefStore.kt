/*
 * Implements PrefStore on Android SharedPreferences, wrapping each one in a SharedPrefsStore with
 * the given serializer. Plain values of a domain live in the preference file named after the
 * domain, with the item name as the key. A map lives in its own file named "domain:item", with its
 * map keys as preference keys. Reads run inside Single.fromCallable with subscribeOnIo. Writes run
 * on the caller's thread and only log a warning when that thread is the main one.
 */
package app.cache.memory

import android.content.Context
import app.bundle.SharedPrefsStore
import app.logging.logWarn
import app.reference.asSoftReference
import app.rx.operators.subscribeOnIo
import app.serialization.Serializer
import app.thread.ThreadUtils
import io.reactivex.Single
import java.lang.ref.SoftReference
import java.lang.reflect.Type
import kr.mellevo.lib.common.Optional

class SharedPrefStore(context: Context, serializer: Serializer) : PrefStore() {

    private val prefCache = mutableMapOf<String, SoftReference<SharedPrefsStore>>()
    private val context = context
    private val serializer = serializer

    /**
     * For example, domain "user" with item "tags" uses the file "user:tags".
     */
    private fun preferenceFor(domainName: String, itemName: String) = getPreference("$domainName:$itemName")

    // Stores are cached per file name behind soft references, so unused ones can be reclaimed.
    @Synchronized
    private fun getPreference(fileName: String) = prefCache[fileName]
        ?.get()
        ?: run {
            val androidPrefs = context.getSharedPreferences(fileName, 0)
            val newPrefs = SharedPrefsStore(androidPrefs, serializer)
            // This runs under the method's lock, so concurrent callers reuse the store cached here
            // instead of each creating its own for the same file.
            prefCache[fileName] = asSoftReference(newPrefs)
            newPrefs
        }

    override fun getMapKeys(domainName: String, itemName: String): Single<Set<String>> = Single
        .fromCallable<Set<String>> {
            // Every key in the map's file is returned as a map key, so the file is expected to
            // hold only that map's entries.
            preferenceFor(domainName, itemName).getAll().keys
        }
        .subscribeOnIo()

    override fun <T : Any> getMapValue(domainName: String, itemName: String, key: String, type: Type): Single<Optional<T>> = Single
        .fromCallable {
            Optional(preferenceFor(domainName, itemName).get<T>(key, type))
        }
        .subscribeOnIo()

    override fun <T : Any> getValue(domainName: String, itemName: String, type: Type): Single<Optional<T>> = Single
        .fromCallable {
            // Plain values are read from the domain file, not from the "domain:item" file that
            // maps use.
            Optional(getPreference(domainName).get<T>(itemName, type))
        }
        .subscribeOnIo()

    override fun <T : Any> putMapValue(domainName: String, itemName: String, key: String, value: T?, type: Type) {
        // The check never stops the write; it only logs when the call arrives on the main thread.
        if (ThreadUtils.isMain) {
            "putMapValue() on main Thread. domainName=$domainName, itemName=$itemName, key=$key, value=$value".logWarn(this)
        }
        preferenceFor(domainName, itemName).put(key, value, type)
    }

    override fun <T : Any> putValue(domainName: String, itemName: String, value: T?, type: Type) {
        if (ThreadUtils.isMain) {
            "putValue() on main Thread. domainName=$domainName, itemName=$itemName, value=$value".logWarn(this)
        }
        getPreference(domainName).put(itemName, value, type)
    }

    override fun removeMap(domainName: String, itemName: String) {
        if (ThreadUtils.isMain) {
            "removeMap() on main Thread. domainName=$domainName, itemName=$itemName".logWarn(this)
        }
        // Clears the whole "domain:item" file, which removes every key of that map.
        preferenceFor(domainName, itemName).clear()
    }

    override fun removeMapValue(domainName: String, itemName: String, key: String) {
        if (ThreadUtils.isMain) {
            "removeMapValue() on main Thread. domainName=$domainName, itemName=$itemName, key=$key".logWarn(this)
        }
        preferenceFor(domainName, itemName).remove(key)
    }

    override fun removeValue(domainName: String, itemName: String) {
        if (ThreadUtils.isMain) {
            "removeValue() on main Thread. domainName=$domainName, itemName=$itemName".logWarn(this)
        }
        getPreference(domainName).remove(itemName)
    }
}
