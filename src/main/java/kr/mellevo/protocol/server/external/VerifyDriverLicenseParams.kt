package kr.mellevo.protocol.server.external

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.Interval

import proguard.annotation.KeepClassMembers

/**
 * 운전면허를 검증한다.
 *
 * @property [driverId] 운전자 식별 번호
 * @property [interval] 기간
 */
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class VerifyDriverLicenseParams(
  val driverId: DriverId? = null,
  val interval: Interval? = null
) : Parcelable
