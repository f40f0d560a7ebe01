/*
 * Write timeout failure reported with CarErrorCode.WRITE_TIMEOUT, with the state fixed at READY by
 * BluetoothIOException.
 */
package kr.mellevo.common.network.bluetooth.model

import app.bluetooth.remote.CarErrorCode

class BluetoothWriteTimeoutException(throwable: Throwable = Throwable()) : BluetoothIOException(CarErrorCode.WRITE_TIMEOUT, throwable)
