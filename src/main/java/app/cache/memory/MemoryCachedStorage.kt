/*
 * Wraps another PrefStore with in-memory LRU caches, one for single values and one for keyed map
 * entries, both keyed by domain and item name. Reads check the cache first and ask the delegate
 * only on a miss, then record the delegate's result, including an empty one. Writes and removals
 * update the cache before passing the call on synchronously, logging a warning when made on the
 * main thread. Removing a value or map key caches an empty entry, while removing a whole map
 * evicts its cached keys so reads fall through again.
 */
package app.cache.memory

import androidx.collection.LruCache
import app.logging.logWarn
import app.rx.operators.subscribeOnIo
import app.thread.ThreadUtils
import app.util.map.getOrPut
import io.reactivex.Single
import java.lang.reflect.Type
import kr.mellevo.lib.common.Optional

class MemoryCachedStorage(private val delegate: PrefStore) : PrefStore() {

    private val valueCache = ValueCache()
    private val mapCache = MapCache()

    /**
     * Key sets go straight to the delegate, because the map cache holds only keys that were read
     * or written and cannot tell which keys exist.
     */
    override fun getMapKeys(domainName: String, itemName: String): Single<Set<String>> {
        return delegate.getMapKeys(domainName, itemName)
    }

    /**
     * An empty outer Optional means a miss. A hit returns the inner Optional as is, even when
     * empty, so a cached removal answers empty without the delegate. On a miss the loaded result
     * is stored with putEntryIfAbsent, so a value written by putMapValue while the load ran is
     * kept rather than replaced by the older loaded one.
     */
    override fun <T : Any> getMapValue(domainName: String, itemName: String, key: String, type: Type): Single<Optional<T>> =
            mapCache.getEntry<T>(domainName, itemName, key)
                    .flatMap { entry ->
                        entry.getOrNull()?.let { Single.just(it) }
                                ?: delegate.getMapValue<T>(domainName, itemName, key, type)
                                        .doOnSuccess { mapCache.putEntryIfAbsent(domainName, itemName, key, it.getOrNull()) }
                    }
                    .subscribeOnIo()

    /**
     * Same flow as getMapValue, on the single-value cache keyed only by domain and item name.
     */
    override fun <T : Any> getValue(domainName: String, itemName: String, type: Type): Single<Optional<T>> =
            valueCache.getEntry<T>(domainName, itemName)
                    .flatMap { entry ->
                        entry.getOrNull()?.let { Single.just(it) }
                                ?: delegate.getValue<T>(domainName, itemName, type)
                                        .doOnSuccess { valueCache.putEntryIfAbsent(domainName, itemName, it.getOrNull()) }
                    }
                    .subscribeOnIo()

    /**
     * The cache is updated before the delegate call, so reads made while the delegate writes
     * already see the new value; a null value is cached as an empty entry.
     */
    override fun <T : Any> putMapValue(domainName: String, itemName: String, key: String, value: T?, type: Type) {
        // Work runs on the caller's thread, so a main-thread call only logs a warning and still
        // proceeds.
        if (ThreadUtils.isMain) "putMapValue() on main Thread. domainName=$domainName, itemName=$itemName, key=$key, value=$value".logWarn(this)
        mapCache.putEntry(domainName, itemName, key, value)
        return delegate.putMapValue(domainName, itemName, key, value, type)
    }

    override fun <T : Any> putValue(domainName: String, itemName: String, value: T?, type: Type) {
        if (ThreadUtils.isMain) "putValue() on main Thread. domainName=$domainName, itemName=$itemName, value=$value".logWarn(this)
        valueCache.putEntry(domainName, itemName, value)
        return delegate.putValue(domainName, itemName, value, type)
    }

    override fun removeMap(domainName: String, itemName: String) {
        if (ThreadUtils.isMain) "removeMap() on main Thread. domainName=$domainName, itemName=$itemName".logWarn(this)
        // Only the map's cached keys are evicted, so the next reads of them miss and go to the
        // delegate.
        mapCache.removeMap(domainName, itemName)
        return delegate.removeMap(domainName, itemName)
    }

    override fun removeMapValue(domainName: String, itemName: String, key: String) {
        if (ThreadUtils.isMain) "removeMapValue() on main Thread. domainName=$domainName, itemName=$itemName, key=$key".logWarn(this)
        // An empty entry is stored rather than evicted, so later reads answer empty from the cache
        // without reaching the delegate.
        mapCache.putEntry(domainName, itemName, key, null)
        return delegate.removeMapValue(domainName, itemName, key)
    }

    override fun removeValue(domainName: String, itemName: String) {
        if (ThreadUtils.isMain) "removeValue() on main Thread. domainName=$domainName, itemName=$itemName".logWarn(this)
        // Like removeMapValue, caches an empty entry so reads skip the delegate.
        valueCache.putEntry(domainName, itemName, null)
        return delegate.removeValue(domainName, itemName)
    }

    class MapCache {
        /**
         * The outer LRU holds up to 64 maps keyed by getCacheKey, each with its own LRU of up to
         * 64 keys; evicting a map drops all of its cached keys at once.
         */
        private val mapEntries: LruCache<String, LruCache<String, Optional<Any>>> = LruCache(64)

        internal fun clear() {
            mapEntries.evictAll()
        }

        // Outer Optional is empty when nothing is cached; inner Optional is the cached (possibly empty) value.
        @Suppress("UNCHECKED_CAST")
        internal fun <T : Any> getEntry(domainName: String, itemName: String, key: String): Single<Optional<Optional<T>>> {
            return Single
                    .fromCallable { Optional(mapEntries[getCacheKey(domainName, itemName)]?.get(key)) }
                    .map { it as Optional<Optional<T>> }
                    .subscribeOnIo()
        }

        internal fun <T> putEntry(domainName: String, itemName: String, key: String, value: T) {
            // The map's inner cache is created on its first write.
            mapEntries.getOrPut(getCacheKey(domainName, itemName)) { LruCache<String, Optional<Any>>(64) }.apply {
                put(key, Optional(value))
            }
        }

        internal fun <T> putEntryIfAbsent(domainName: String, itemName: String, key: String, value: T) {
            mapEntries.getOrPut(getCacheKey(domainName, itemName)) { LruCache<String, Optional<Any>>(64) }.apply {
                // Locking the inner cache makes the check and put one step among concurrent
                // putEntryIfAbsent calls, so the first stored value wins.
                synchronized(this) {
                    if (get(key) == null) put(key, Optional(value))
                }
            }
        }

        internal fun removeMap(domainName: String, itemName: String) {
            mapEntries[getCacheKey(domainName, itemName)]?.evictAll()
        }
    }

    class ValueCache {
        /**
         * Holds up to 1000 values, dropping the least recently used beyond that.
         */
        private val entries: LruCache<String, Optional<Any>> = LruCache(1000)

        internal fun clear() {
            entries.evictAll()
        }

        // Outer Optional is empty when nothing is cached; inner Optional is the cached (possibly empty) value.
        @Suppress("UNCHECKED_CAST")
        internal fun <T : Any> getEntry(domainName: String, itemName: String): Single<Optional<Optional<T>>> {
            return Single.fromCallable { Optional(entries[getCacheKey(domainName, itemName)]) }
                    .map { it as Optional<Optional<T>> }
                    .subscribeOnIo()
        }

        internal fun <T> putEntry(domainName: String, itemName: String, value: T) {
            entries.put(getCacheKey(domainName, itemName), Optional(value))
        }

        internal fun <T> putEntryIfAbsent(domainName: String, itemName: String, value: T) {
            // The lock makes the check and put one step among concurrent putEntryIfAbsent calls.
            synchronized(entries) {
                val cacheKey = getCacheKey(domainName, itemName)
                if (entries[cacheKey] == null) entries.put(cacheKey, Optional(value))
            }
        }
    }

    companion object {
        /**
         * For example, domain "user" and item "name" give the key "user:name".
         */
        internal fun getCacheKey(domainName: String, itemName: String) = "$domainName:$itemName"
    }
}
