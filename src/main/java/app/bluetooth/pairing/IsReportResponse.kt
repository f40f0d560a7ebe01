/*
 * This RxJava predicate keeps only those remote responses whose state is REPORT and rejects every
 * other state.
 */
package app.bluetooth.pairing

import io.reactivex.functions.Predicate
import kr.mellevo.common.network.bluetooth.remote.BluetoothRemoteSts

internal object IsReportResponse : Predicate<BluetoothRemoteSts.Response> {
    override fun test(it: BluetoothRemoteSts.Response) = it.responseState == BluetoothRemoteSts.ResponseState.REPORT
}
