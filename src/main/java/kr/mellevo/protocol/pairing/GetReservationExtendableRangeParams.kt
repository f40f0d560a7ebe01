/*
 * Carries the identifier of a reservation whose extendable range is requested, and can travel as
 * JSON or as an Android Parcel.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class GetReservationExtendableRangeParams(
    val reservationId: String,
) : Parcelable
