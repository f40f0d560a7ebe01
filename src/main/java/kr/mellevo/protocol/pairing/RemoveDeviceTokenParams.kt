package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * RemoveDeviceToken 요청 파라미터
 *
 * @property type [Device.Type] 유형
 * @property token 식별자 토큰
 */
@JsonClass(generateAdapter = true)
@Parcelize
@Serializable
@KeepClassMembers
data class RemoveDeviceTokenParams(
  val type: Device.Type,
  val token: String
) : Parcelable
