/*
 * Invalid request failure reported with CarErrorCode.PROGRAMMING; the cause defaults to a fresh
 * Throwable.
 */
package kr.mellevo.common.network.bluetooth.model

import app.bluetooth.remote.CarErrorCode

class BluetoothInvalidRequestException(throwable: Throwable = Throwable()) : BluetoothIOException(CarErrorCode.PROGRAMMING, throwable)
