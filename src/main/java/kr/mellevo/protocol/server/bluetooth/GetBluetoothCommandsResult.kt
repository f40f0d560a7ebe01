/*
 * Result of a Bluetooth commands request: an optional device and an optional command list, both
 * null by default, transferable as JSON or in Parcels.
 */
package kr.mellevo.protocol.server.bluetooth

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
@KeepClassMembers
data class GetBluetoothCommandsResult(
    val device: BluetoothDevice? = null,
    val commands: List<BluetoothCommand>? = null
) : Parcelable
