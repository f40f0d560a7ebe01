/*
 * Connection failure that always carries CarErrorCode.CONNECTION_TIMEOUT, with the client state
 * fixed at READY.
 */
package kr.mellevo.common.network.bluetooth.model

import app.bluetooth.remote.CarErrorCode

class BluetoothConnectionException(throwable: Throwable = Throwable()) : BluetoothIOException(CarErrorCode.CONNECTION_TIMEOUT, throwable)
