/*
 * Failed control request reported with CarErrorCode.FAIL_CAR_CONTROL, keeping the ResponseTiming
 * value so handlers can read it.
 */
package kr.mellevo.common.network.bluetooth.model

import app.bluetooth.remote.CarErrorCode
import app.network.request.ResponseTiming

class BluetoothRequestFailException(val bluetoothResponse: ResponseTiming, throwable: Throwable = Throwable()) : BluetoothIOException(CarErrorCode.FAIL_CAR_CONTROL, throwable)
