package kr.mellevo.common.network.bluetooth.model

import g.j.a.d_2

import app.bluetooth.remote.CarErrorCode

class BluetoothNotReadyException(state: d_2, throwable: Throwable = Throwable()) : BluetoothException(CarErrorCode.INVALID, state, throwable)
