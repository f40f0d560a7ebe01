/*
 * Pairs a PoolResult with the throwable it wraps, exposing both through one IllegalStateException.
 */
package kr.mellevo.common.network.bluetooth.model

import kr.mellevo.common.network.bluetooth.BluetoothHostSupport.PoolResult

class BluetoothActionOnReadyException(
    val poolResult: PoolResult,
    throwable: Throwable
) : IllegalStateException(throwable)
