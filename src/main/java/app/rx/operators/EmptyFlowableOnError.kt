/*
 * Turns any Throwable into an empty Flowable that completes without items.
 */
package app.rx.operators

import io.reactivex.Flowable

object EmptyFlowableOnError : (Throwable) -> Flowable<Any> by { Flowable.empty() }
