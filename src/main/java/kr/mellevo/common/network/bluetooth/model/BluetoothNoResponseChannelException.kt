/*
 * Missing response channel failure reported with CarErrorCode.NO_RESPONSE_CHANNEL, with the client
 * state fixed at READY.
 */
package kr.mellevo.common.network.bluetooth.model

import app.bluetooth.remote.CarErrorCode

class BluetoothNoResponseChannelException(throwable: Throwable = Throwable()) : BluetoothIOException(CarErrorCode.NO_RESPONSE_CHANNEL, throwable)
