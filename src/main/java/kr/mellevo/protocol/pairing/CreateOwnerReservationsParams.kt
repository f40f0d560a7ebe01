package kr.mellevo.protocol.pairing

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.Interval

import proguard.annotation.KeepClassMembers

/**
 * 페어링 차주의 예약 생성 요청 파라미터
 *
 * - carId: String
 * - intervals: List<Interval>?
 */
@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
@Parcelize
data class CreateOwnerReservationsParams(
    val carId: String,
    val intervals: List<Interval>? = null,
) : Parcelable
