/*
 * Turns a remote response into either a one-item stream or an error. In a flatMap over responses,
 * it either passes the response on as ResponseTiming or fails with a BluetoothRequestFailException
 * that carries the response.
 */
package app.bluetooth.pairing

import app.network.request.ResponseTiming
import io.reactivex.Flowable
import io.reactivex.functions.Function
import kr.mellevo.common.network.bluetooth.model.BluetoothRequestFailException
import kr.mellevo.common.network.bluetooth.remote.BluetoothRemoteSts
import org.reactivestreams.Publisher

internal object RequestResultMapper : Function<BluetoothRemoteSts.Response, Publisher<out ResponseTiming>> {
    override fun apply(
        it: BluetoothRemoteSts.Response
    ): Publisher<out ResponseTiming> = when (it.responseState.ordinal) {
        // Only the response state at ordinal 1 passes; every other state fails the request
        1 -> Flowable.just(it)
        else -> Flowable.error(BluetoothRequestFailException(it))
    }
}
