package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers
import kr.mellevo.protocol.Interval

/**
 * 조회할 존 파라미터
 *
 * @property interval 조회할 일정 구간
 *
 */
@KeepClassMembers
@Serializable
@Parcelize
@JsonClass(generateAdapter = true)
data class GetZoneParams(
  val zoneId: String,
  val interval: Interval? = null,
) : Parcelable
