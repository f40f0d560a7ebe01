package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * @param reservations 예약이 없으면, 해당 필드가 제공되지 않습니다.
 * @property reservations 예약이 없으면, 해당 필드가 제공되지 않습니다.
 */
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
@Serializable
data class GetCurrentReservationsResult(
    val reservations: List<CurrentReservation>? = null
) : Parcelable
