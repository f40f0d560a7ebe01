package kr.mellevo.common.network.bluetooth.model

import g.j.a.d_2

import app.bluetooth.remote.CarErrorCode

open class BluetoothException(
    val code: CarErrorCode = CarErrorCode.UNDEFINED,
    val state: d_2? = null,
    throwable: Throwable
) : IllegalStateException(throwable)
