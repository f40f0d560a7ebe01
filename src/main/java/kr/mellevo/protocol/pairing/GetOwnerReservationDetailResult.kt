package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 예약 상세 정보 반환값
 */
@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
data class GetOwnerReservationDetailResult(

  /** 예약 상세 정보 */
  val detail: OwnerReservationDetail? = null,
) : Parcelable
