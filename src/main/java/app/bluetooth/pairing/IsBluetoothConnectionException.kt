/*
 * Matches BluetoothConnectionException, the type ConnectionExceptionFactory creates, and
 * LockedTimeoutFlatMapper uses it to decide which errors to catch.
 */
package app.bluetooth.pairing

import kr.mellevo.common.network.bluetooth.model.BluetoothConnectionException

internal object IsBluetoothConnectionException : (Throwable) -> Boolean {
    override fun invoke(it: Throwable) = it is BluetoothConnectionException
}
