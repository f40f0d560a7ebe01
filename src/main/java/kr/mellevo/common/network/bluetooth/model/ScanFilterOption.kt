/*
 * Optional scan criteria of device name, address and service UUID, each defaulting to null.
 */
package kr.mellevo.common.network.bluetooth.model

import android.os.ParcelUuid

data class ScanFilterOption(
    val name: String? = null,
    val address: String? = null,
    val serviceUuid: ParcelUuid? = null
)
