/*
 * Request parameters that carry one car rental id and can be sent as JSON or passed through
 * Android Parcels.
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
data class GetBluetoothCommandsParams(
    val carRentalId: String
) : Parcelable
