/*
 * Turns an Observable of byte arrays into a Flowable; under backpressure only the newest array is
 * kept.
 */
package app.bluetooth.pairing

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object SingleBytesToFlowable : Function<Observable<ByteArray>, Flowable<ByteArray>> {
    override fun apply(
        it: Observable<ByteArray>
    ) = it.toFlowable(BackpressureStrategy.LATEST)
}
