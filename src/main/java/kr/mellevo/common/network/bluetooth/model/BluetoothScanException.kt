/*
 * Scan failure reported with CarErrorCode.SCAN_TIMEOUT; the cause defaults to a fresh Throwable.
 */
package kr.mellevo.common.network.bluetooth.model

import app.bluetooth.remote.CarErrorCode

class BluetoothScanException(throwable: Throwable = Throwable()) : BluetoothIOException(CarErrorCode.SCAN_TIMEOUT, throwable)
