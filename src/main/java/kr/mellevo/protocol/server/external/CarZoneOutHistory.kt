package kr.mellevo.protocol.server.external

import android.os.Parcelable
import app.annotations.MemberAnnotation
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 서버로부터 받은 차량의 존 나감 기록
 *
 * @property zoneId 존 id
 * @property zoneAttribute 존 나감 속성
 * @property reason 차량이 존에서 나간 이유
 */
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class CarZoneOutHistory(
  val zoneId: String,

  val zoneAttribute: OutZoneAttribute,

  val reason: CarOutReason
) : Parcelable {

  /**
   * 존 나감 기록 속성
   */
  @KeepClassMembers
  enum class OutZoneAttribute {
    /**
     * 알 수 없음
     */
    @MemberAnnotation
    UNKNOWN_OUT_ZONE_ATTRIBUTE,

    /**
     * 존 폐쇄.
     */
    ZONE_CLOSE,

    /**
     * 차량 감축.
     */
    CAR_REDUCE
  }

  /**
   * 차량이 존에서 나간 이유
   */
  @KeepClassMembers
  enum class CarOutReason {
    /**
     * 알 수 없음
     */
    @MemberAnnotation
    UNKNOWN_REASON,

    /**
     * 수익성이 낮은 경우
     */
    PROFIT_LOW,

    /**
     * 기종 변경
     */
    CAR_CHANGE,

    /**
     * 계약 종료
     */
    END_CONTRACT,

    /**
     * 일시적
     */
    TEMPORARILY,

    /**
     * 요청에 의함
     */
    REQUEST_OUT,

    /**
     * 입고 장소 문제경우
     */
    PARKING_ISSUE,

    /**
     * 새 차량 추가 배정
     */
    CAR_ASSIGN_NEW,

    /**
     * 차량 판매
     */
    SALE_CAR,

    /**
     * 전손(차량 파손)
     */
    TOTAL_LOSS,

    /**
     * 철수
     */
    WITHDRAW,

    /**
     * 기타
     */
    ETC
  }
}
