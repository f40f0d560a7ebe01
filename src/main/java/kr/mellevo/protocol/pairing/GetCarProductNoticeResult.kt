package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 차량 상품 공지사항 응답 데이터
 */
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
@Parcelize
data class GetCarProductNoticeResult(
  /**
   * 차량 상품 공지사항 내용
   */
  val notice: String,
) : Parcelable
