/*
 * Exposes one stored value of type T that reads as defaultValue whenever the store holds nothing.
 * It follows PrefOptional's pattern of pushing the written value into changes, except that clear
 * pushes defaultValue instead of an empty value.
 */
package app.cache.list

import app.cache.memory.PrefStore
import app.errors.Singleton
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import java.lang.reflect.Type

open class PrefValue<T : Any>(
    prefContext: PrefStore,
    domainName: String,
    itemName: String,
    private val defaultValue: T,
    private val type: Type,
    stickyDefault: Boolean = false
) : BasePref(prefContext, domainName, itemName) {

    /**
     * Declared above the init block so it is already initialized when stickyDefault calls set. If
     * it were moved below, changes would still be null during that call.
     */
    private val changes: FlowableProcessor<T> = PublishProcessor.create<T>().toSerialized()

    init {
        // Store the current value (or the default) so it is persisted from now on.
        if (stickyDefault) {
            // Blocks the constructing thread until the store answers. With nothing stored this
            // yields defaultValue, which set then persists and pushes.
            val currentValue: T = get().blockingGet()
            this.set(currentValue)
        }
    }

    fun asFlowable(): Flowable<T> {
        return flowable()
    }

    override fun clear() {
        prefContext.removeValue(domainName, itemName)
        changes.onNext(defaultValue)
    }

    override fun clearSingle(): Single<Singleton> {
        return prefContext.removeValueSingle(domainName, itemName)
                .flatMap { value ->
                    changes.onNext(defaultValue)
                    Single.just(value)
                }
    }

    fun flowable(): Flowable<T> {
        return changes
                .distinctUntilChanged()
                .startWith(get().toFlowable())
                .onBackpressureLatest()
    }

    fun first(): Single<T> {
        return get()
    }

    fun get(): Single<T> {
        return prefContext.getValue<T>(domainName, itemName, type)
                .map { optional -> optional.getOrElse(defaultValue) }
    }

    fun set(value: T) {
        prefContext.putValue(domainName, itemName, value, type)
        changes.onNext(value)
    }

    fun setSingle(value: T): Single<T> {
        return prefContext.putValueSingle(domainName, itemName, value, type)
                .flatMap { _value ->
                    changes.onNext(value)
                    // The subscriber receives the store's returned value unwrapped, whereas
                    // observers get the argument.
                    Single.just(_value.getOrThrow())
                }
    }
}
