/*
 * Parameters for changing a reservation: a required id and an optional Interval defaulting to
 * null, parcelable and serializable through both Moshi and kotlinx.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Interval
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
data class ChangeReservationParams(
    val reservationId: String,
    val interval: Interval? = null,
) : Parcelable
