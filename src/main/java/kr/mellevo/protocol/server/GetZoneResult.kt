package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 구역 조회 결과
 *
 * @property zone 조회된 [Zone], 없으면 `null`
 *
 */
@KeepClassMembers
@Parcelize
@Serializable
@JsonClass(generateAdapter = true)
data class GetZoneResult(
  val zone: Zone? = null,
) : Parcelable
