/*
 * Rejected command reported with CarErrorCode.INVALID; passing throwable by name leaves the state
 * at its default of null.
 */
package kr.mellevo.common.network.bluetooth.model

import app.bluetooth.remote.CarErrorCode

class DisallowedBluetoothCommandException(throwable: Throwable = Throwable()) : BluetoothException(CarErrorCode.INVALID, throwable = throwable)
