/*
 * Supplies a new BluetoothConnectionException on each call and is passed to timeoutMillis in
 * LockedTimeoutFlatMapper.
 */
package app.bluetooth.pairing

import kr.mellevo.common.network.bluetooth.model.BluetoothConnectionException

internal object ConnectionExceptionFactory : () -> Throwable {
    override fun invoke() = BluetoothConnectionException()
}
