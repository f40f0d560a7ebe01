/*
 * Maps a Throwable to a Flowable that emits nothing and fails immediately with that throwable
 * wrapped in ThrowableWrapper.
 */
package app.rx.operators

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher

object ErrorWrapper : Function<Throwable, Publisher<out Any?>> {
    override fun apply(throwable: Throwable): Publisher<out Any?> {
        return Flowable.error<Any>(ThrowableWrapper(throwable))
    }
}
