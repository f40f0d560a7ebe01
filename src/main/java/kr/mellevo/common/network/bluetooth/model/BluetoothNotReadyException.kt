/*
 * Raised with CarErrorCode.INVALID and the caller's RxBleClient state, unlike the I/O exceptions,
 * whose state is fixed at READY.
 */
package kr.mellevo.common.network.bluetooth.model

import com.polidea.rxandroidble2.RxBleClient

import app.bluetooth.remote.CarErrorCode

class BluetoothNotReadyException(state: RxBleClient.State, throwable: Throwable = Throwable()) : BluetoothException(CarErrorCode.INVALID, state, throwable)
