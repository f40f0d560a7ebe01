/*
 * Screens each error. An AlreadyCaughtThrowable is passed on as an item so it can be retried,
 * while any other throwable becomes an error that ends retrying immediately.
 */
package app.rx.operators

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import kr.mellevo.lib.common.AlreadyCaughtThrowable

object RetryOnlyNonCaught : Function<Throwable, SingleSource<out AlreadyCaughtThrowable>> {
    override fun apply(it: Throwable): SingleSource<out AlreadyCaughtThrowable> {
        return if (it is AlreadyCaughtThrowable) {
            Single.just(it)
        } else {
            Single.error(it)
        }
    }
}
