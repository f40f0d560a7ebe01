/*
 * Keeps preferences in a process-local ConcurrentHashMap instead of persistent storage. Plain
 * values are keyed by (domainName, itemName). Map entries are keyed by
 * (getMapPreferenceName(domainName, itemName), key), so both kinds share one table. Reads are
 * wrapped in Single.fromCallable and subscribed through subscribeOnIo. Writes and removals happen
 * right away on the calling thread, which only triggers a warning log when it is the main thread.
 */
package app.cache.memory

import app.errors.notNull
import app.logging.logWarn
import app.rx.operators.subscribeOnIo
import app.thread.ThreadUtils
import io.reactivex.Single
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import kr.mellevo.lib.common.Optional

class MemoryCache : PrefStore() {

    /**
     * Each value is wrapped in Optional, so a put with null still leaves a present entry, unlike a
     * remove.
     */
    internal val entries: MutableMap<Pair<String, String>, Optional<Any>> = ConcurrentHashMap()

    override fun <T : Any> getValue(
        domainName: String,
        itemName: String,
        type: Type
    ): Single<Optional<T>> = Single.fromCallable {
        // The cast to T is unchecked because of type erasure; a value of the wrong type fails only
        // where the caller uses it.
        entries[Pair(domainName, itemName)].notNull().map { it as T }
    }.subscribeOnIo()

    override fun <T : Any> putValue(domainName: String, itemName: String, value: T?, type: Type) {
        if (ThreadUtils.isMain) {
            "putValue() on main Thread. domainName=$domainName, itemName=$itemName, value=$value".logWarn(this)
        }

        entries[Pair(domainName, itemName)] = Optional<Any>(value)
    }

    override fun removeValue(domainName: String, itemName: String) {
        if (ThreadUtils.isMain) {
            "removeValue() on main Thread. domainName=$domainName, itemName=$itemName".logWarn(this)
        }

        entries.remove(Pair(domainName, itemName))
    }

    /**
     * Scans every key in the table. For example, putMapValue("user", "prefs", "lang", ...) stores
     * the key ("user:prefs", "lang"), so this returns {"lang"} for ("user", "prefs").
     */
    override fun getMapKeys(domainName: String, itemName: String): Single<Set<String>> {
        return Single.fromCallable {
            entries.keys
                    .filter { it.first == getMapPreferenceName(domainName, itemName) }
                    .map { it.second }
                    .toSet()
        }.subscribeOnIo()
    }

    override fun <T : Any> getMapValue(domainName: String, itemName: String, key: String, type: Type): Single<Optional<T>> = Single.fromCallable {
        entries[Pair(getMapPreferenceName(domainName, itemName), key)].notNull().map { it as T }
    }.subscribeOnIo()

    override fun <T : Any> putMapValue(domainName: String, itemName: String, key: String, value: T?, type: Type) {
        if (ThreadUtils.isMain) {
            "putMapValue() on main Thread. domainName=$domainName, itemName=$itemName, key=$key, value=$value".logWarn(this)
        }

        entries[Pair(getMapPreferenceName(domainName, itemName), key)] = Optional<Any>(value)
    }

    override fun removeMapValue(domainName: String, itemName: String, key: String) {
        if (ThreadUtils.isMain) {
            "removeMapValue() on main Thread. domainName=$domainName, itemName=$itemName, key=$key".logWarn(this)
        }

        entries.remove(Pair(getMapPreferenceName(domainName, itemName), key))
    }

    override fun removeMap(domainName: String, itemName: String) {
        if (ThreadUtils.isMain) {
            "removeMap() on main Thread. domainName=$domainName, itemName=$itemName".logWarn(this)
        }

        val preferenceName = getMapPreferenceName(domainName, itemName)
        // filter copies the matching keys into a list first, so removal does not run inside the
        // iteration over entries.keys.
        entries.keys.filter { it.first == preferenceName }.forEach {
            entries.remove(it)
        }
    }

    companion object {

        /**
         * For example, ("user", "prefs") becomes "user:prefs", which is then used as the first
         * half of each map entry's key.
         */
        internal fun getMapPreferenceName(domainName: String, itemName: String): String = "$domainName:$itemName"

    }

}
