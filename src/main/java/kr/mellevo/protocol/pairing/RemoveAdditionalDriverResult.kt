package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.server.pairing.AdditionalDriver
import proguard.annotation.KeepClassMembers

/**
 * 추가 운전자 삭제 결과
 *
 * @property additionalDriver 추가 운전자
 */
@JsonClass(generateAdapter = true)
@Parcelize
@Serializable
@KeepClassMembers
data class RemoveAdditionalDriverResult(
  val additionalDriver: AdditionalDriver? = null
) : Parcelable
