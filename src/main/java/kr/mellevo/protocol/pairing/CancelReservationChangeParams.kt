/*
 * Holds one required reservationChangeId string with no default, usable through kotlinx
 * serialization, Moshi and Android Parcel.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
data class CancelReservationChangeParams(
    val reservationChangeId: String
) : Parcelable
