/*
 * Passes responses in state VALIDITY_SUCCEED or VALIDITY_FAIL, so a validity result of either
 * outcome gets through and all other states are rejected.
 */
package app.bluetooth.pairing

import io.reactivex.functions.Predicate
import kr.mellevo.common.network.bluetooth.remote.BluetoothRemoteSts

internal object IsValidityResponse : Predicate<BluetoothRemoteSts.Response> {
    override fun test(it: BluetoothRemoteSts.Response) = it.responseState == BluetoothRemoteSts.ResponseState.VALIDITY_SUCCEED || it.responseState == BluetoothRemoteSts.ResponseState.VALIDITY_FAIL
}
