package kr.mellevo.protocol.server.external

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 안심번호 매핑 추가 파라미터
 */
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
@Serializable
data class AddSafenMappingParams(val reservationId: String) : Parcelable
