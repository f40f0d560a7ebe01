/*
 * Wraps an RxRelay BehaviorRelay so callers can push state, read it once as a Single, or follow it
 * as a Flowable.
 */
package app.relay

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Holds the latest value and hands it to each new subscriber; onNext never ends the stream.
 */
class StateRelay<T : Any> private constructor(private val relay: BehaviorRelay<T>) {

    fun onNext(value: T) = relay.accept(value)

    /**
     * The current value, or the next one when nothing has been set yet.
     */
    fun first(): Single<T> = relay.firstOrError()

    /**
     * LATEST lets a slow subscriber skip to the newest state instead of queueing old ones.
     */
    fun flowable(): Flowable<T> = relay.toFlowable(BackpressureStrategy.LATEST)

    companion object {
        fun <T : Any> create(initial: T): StateRelay<T> = StateRelay(BehaviorRelay.createDefault(initial))

        // With no initial value, subscribers see nothing until the first onNext.
        fun <T : Any> create(): StateRelay<T> = StateRelay(BehaviorRelay.create())
    }
}
