package kr.mellevo.protocol.pairing

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.server.Member
import proguard.annotation.KeepClassMembers

/**
 * totalPrice has no default, so it must always be supplied; guest and request default to null.
 */
@Parcelize
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class ReservationRequestSummary(

  /**
   * 게스트 정보
   */
  val guest: Member? = null,

  /**
   * 예약 요청 변경 신청 정보
   */
  val request: ReservationChange? = null,

  /**
   * 예약 변경 요약 > 최종 결제 금액
   */
  val totalPrice: Int

) : Parcelable
