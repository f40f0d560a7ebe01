/*
 * Base Bluetooth failure carrying a CarErrorCode, defaulting to UNDEFINED, and an optional
 * RxBleClient state, defaulting to null, around a required cause.
 */
package kr.mellevo.common.network.bluetooth.model

import com.polidea.rxandroidble2.RxBleClient

import app.bluetooth.remote.CarErrorCode

open class BluetoothException(
    val code: CarErrorCode = CarErrorCode.UNDEFINED,
    val state: RxBleClient.State? = null,
    throwable: Throwable
) : IllegalStateException(throwable)
