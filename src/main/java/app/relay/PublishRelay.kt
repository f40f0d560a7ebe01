/*
 * Wraps an RxRelay PublishRelay so callers can only push values or take a Flowable of them; a
 * relay never emits an error or completion.
 */
package app.relay

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * Passes each value to the current subscribers only; nothing is kept for later ones.
 */
class PublishRelay<T : Any> private constructor(private val relay: com.jakewharton.rxrelay2.PublishRelay<T>) {

    fun onNext(value: T) = relay.accept(value)

    /**
     * BUFFER holds values that a subscriber has not requested yet.
     */
    fun flowable(): Flowable<T> = relay.toFlowable(BackpressureStrategy.BUFFER)

    companion object {
        fun <T : Any> create(): PublishRelay<T> = PublishRelay(com.jakewharton.rxrelay2.PublishRelay.create())
    }
}
