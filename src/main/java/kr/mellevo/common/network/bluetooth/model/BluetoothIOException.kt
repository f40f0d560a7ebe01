/*
 * Base for I/O failures that fixes the RxBleClient state at READY, so subclasses vary only the
 * error code and cause.
 */
package kr.mellevo.common.network.bluetooth.model

import com.polidea.rxandroidble2.RxBleClient

import app.bluetooth.remote.CarErrorCode

open class BluetoothIOException(code: CarErrorCode = CarErrorCode.UNDEFINED, cause: Throwable) : BluetoothException(code, RxBleClient.State.READY, cause)
