/*
 * Defines a storage contract for two kinds of entries: plain values keyed by domain and item name,
 * and keyed maps under a domain and item. Writes and removals are synchronous, while reads return
 * a Single. The open *Single helpers wrap each synchronous write or removal in Single.fromCallable
 * with subscribeOnIo. The work therefore runs only when the Single is subscribed to, and it emits
 * the written value or Singleton once the call returns.
 */
package app.cache.memory

import app.errors.Singleton
import app.errors.asOptional
import app.rx.operators.subscribeOnIo
import io.reactivex.Single
import java.lang.reflect.Type
import kr.mellevo.lib.common.Optional

abstract class PrefStore {
    abstract fun <T : Any> getValue(domainName: String, itemName: String, type: Type): Single<Optional<T>>

    abstract fun <T : Any> putValue(domainName: String, itemName: String, value: T?, type: Type)

    abstract fun removeValue(domainName: String, itemName: String)

    abstract fun <T : Any> getMapValue(domainName: String, itemName: String, key: String, type: Type): Single<Optional<T>>

    abstract fun getMapKeys(domainName: String, itemName: String): Single<Set<String>>

    abstract fun <T : Any> putMapValue(domainName: String, itemName: String, key: String, value: T?, type: Type)

    abstract fun removeMapValue(domainName: String, itemName: String, key: String)

    abstract fun removeMap(domainName: String, itemName: String)

    /**
     * Emits the value just written, wrapped by asOptional; an exception thrown by putValue reaches
     * the subscriber as an error instead.
     */
    open fun <T : Any> putValueSingle(domainName: String, itemName: String, value: T, type: Type): Single<Optional<T>> = Single
        .fromCallable {
            putValue(domainName, itemName, value, type)
            value.asOptional()
        }
        .subscribeOnIo()

    open fun <T : Any> putMapValueSingle(domainName: String, itemName: String, key: String, value: T, type: Type): Single<Optional<T>> = Single
        .fromCallable {
            putMapValue(domainName, itemName, key, value, type)
            value.asOptional()
        }
        .subscribeOnIo()

    /**
     * Singleton serves only as a completion signal, because a removal has no value to return.
     */
    open fun removeValueSingle(domainName: String, itemName: String): Single<Singleton> = Single
        .fromCallable {
            removeValue(domainName, itemName)
            Singleton
        }
        .subscribeOnIo()

    open fun removeMapValueSingle(domainName: String, itemName: String, key: String): Single<Singleton> = Single
        .fromCallable {
            removeMapValue(domainName, itemName, key)
            Singleton
        }
        .subscribeOnIo()

    open fun removeMapSingle(domainName: String, itemName: String): Single<Singleton> = Single
        .fromCallable {
            removeMap(domainName, itemName)
            Singleton
        }
        .subscribeOnIo()
}
