/*
 * Read timeout failure reported with CarErrorCode.READ_TIMEOUT; the cause defaults to a fresh
 * Throwable.
 */
package kr.mellevo.common.network.bluetooth.model

import app.bluetooth.remote.CarErrorCode

class BluetoothReadTimeoutException(throwable: Throwable = Throwable()) : BluetoothIOException(CarErrorCode.READ_TIMEOUT, throwable)
