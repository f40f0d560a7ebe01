package kr.mellevo.common.network.bluetooth.model

import g.j.a.d_2

import app.bluetooth.remote.CarErrorCode

open class BluetoothIOException(code: CarErrorCode = CarErrorCode.UNDEFINED, throwable: Throwable) : BluetoothException(code, d_2.READY, throwable)
