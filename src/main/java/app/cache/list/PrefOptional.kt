/*
 * Exposes one optional stored value of type T. Unlike PrefMap, changes carries the written value
 * itself, wrapped as an Optional, so flowable emits new values without reading the store again.
 * clear pushes an empty Optional. The plain and Single variants of set and clear both notify
 * through notifyChange.
 */
package app.cache.list

import app.cache.memory.PrefStore
import app.errors.Singleton
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import kr.mellevo.lib.common.Optional
import java.lang.reflect.Type

class PrefOptional<T : Any>(
    prefContext: PrefStore,
    domainName: String,
    itemName: String,
    private val type: Type
) : BasePref(prefContext, domainName, itemName) {

    private val changes: FlowableProcessor<Optional<T>> = PublishProcessor.create<Optional<T>>().toSerialized()

    private fun notifyChange(value: T?) {
        changes.onNext(Optional(value))
    }

    fun asFlowable(): Flowable<Optional<T>> {
        return flowable()
    }

    fun flowable(): Flowable<Optional<T>> {
        // distinctUntilChanged sits before startWith, so it only compares pushed values with each
        // other. A first push equal to the initially read value is still emitted.
        return changes
                .distinctUntilChanged()
                .startWith(get().toFlowable())
                .onBackpressureLatest()
    }

    /**
     * Completes empty when nothing is stored, instead of emitting an empty Optional.
     */
    fun firstElement(): Maybe<T> {
        return get()
                .filter { option -> option.isDefined }
                .map { option -> option.getOrThrow() }
    }

    fun first(): Single<Optional<T>> {
        return get()
    }

    fun get(): Single<Optional<T>> {
        return prefContext.getValue(domainName, itemName, type)
    }

    fun isDefined(): Single<Boolean> {
        return get().map { it.isDefined }
    }

    fun isEmpty(): Single<Boolean> {
        return get().map { it.isEmpty }
    }

    fun set(value: T) {
        prefContext.putValue(domainName, itemName, value, type)
        notifyChange(value)
    }

    fun setSingle(value: T): Single<Optional<T>> {
        // Notifies observers with the argument passed in, while the returned Single carries
        // whatever Optional the store yields.
        return prefContext.putValueSingle(domainName, itemName, value, type)
                .flatMap { optionalValue ->
                    notifyChange(value)
                    Single.just(optionalValue)
                }
    }

    override fun clear() {
        prefContext.removeValue(domainName, itemName)
        notifyChange(null)
    }

    override fun clearSingle(): Single<Singleton> {
        return prefContext.removeValueSingle(domainName, itemName)
                .flatMap { singleton ->
                    notifyChange(null)
                    Single.just(singleton)
                }
    }
}
