/*
 * Exposes one named map in a PrefStore, with string keys and values of type T that are read and
 * written through prefContext using itemType. Every mutation writes to the store and then pushes a
 * bare signal into changes. flowable(key) reacts to each signal by re-reading that key, so
 * observers only see writes made through this instance. The Single-returning variants signal only
 * after the store's Single succeeds and once they are subscribed.
 */
package app.cache.list

import app.cache.memory.PrefStore
import app.errors.Singleton
import app.relay.onNextIrrelevant
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import kr.mellevo.lib.common.Optional
import java.lang.reflect.Type

class PrefMap<T : Any>(
    prefContext: PrefStore,
    domainName: String,
    itemName: String,
    private val itemType: Type
) : BasePref(prefContext, domainName, itemName) {

    /**
     * Serialized so that mutations from different threads can all signal. As a publish processor
     * it replays nothing, so flowable has to supply the first value itself.
     */
    private val changes: FlowableProcessor<Singleton> = PublishProcessor.create<Singleton>().toSerialized()

    fun removeAll() = clear()

    fun removeAllSingle() = this.clearSingle()

    override fun clear() {
        prefContext.removeMap(domainName, itemName)
        changes.onNextIrrelevant()
    }

    override fun clearSingle(): Single<Singleton> {
        return prefContext.removeMapSingle(domainName, itemName)
                .flatMap {
                    changes.onNextIrrelevant()
                    Single.just(it)
                }
    }

    fun asFlowable(key: String): Flowable<Optional<T>> {
        return flowable(key)
    }

    fun flowable(key: String): Flowable<Optional<T>> {
        // A change to any key triggers a re-read of this key. distinctUntilChanged then drops the
        // emission when this key's value did not change, and onBackpressureLatest keeps only the
        // newest value for slow consumers.
        return changes.flatMapSingle { get(key) }
                .startWith(get(key).toFlowable())
                .distinctUntilChanged()
                .onBackpressureLatest()
    }

    fun keys(): Single<Set<String>> {
        return prefContext.getMapKeys(domainName, itemName)
    }

    operator fun get(key: String): Single<Optional<T>> {
        return prefContext.getMapValue(
                domainName, itemName, key, itemType)
    }

    fun put(key: String, value: T) {
        prefContext.putMapValue(domainName, itemName, key, value, itemType)
        changes.onNextIrrelevant()
    }

    fun putSingle(key: String, value: T): Single<Optional<T>> {
        return prefContext.putMapValueSingle(domainName, itemName, key, value, itemType)
                .flatMap {
                    changes.onNextIrrelevant()
                    Single.just(it)
                }
    }

    /**
     * Signals once per entry, so a flowable re-reads n times for n entries. An empty map signals
     * nothing.
     */
    fun putAll(map: Map<String, T>) {
        map.forEach { (key, value) ->
            put(key, value)
        }
    }

    fun contains(key: String): Single<Boolean> {
        return get(key).map { it.isDefined }
    }

    fun remove(key: String) {
        prefContext.removeMapValue(domainName, itemName, key)
        changes.onNextIrrelevant()
    }

    fun removeSingle(key: String): Single<Singleton> {
        return prefContext.removeMapValueSingle(domainName, itemName, key)
                .flatMap {
                    changes.onNextIrrelevant()
                    Single.just(it)
                }
    }
}
