package kr.mellevo.protocol.server.external

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 안심번호 매핑 추가 결과
 *
 * @property safenNumber 안심번호
 */
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
@Serializable
data class AddSafenMappingResult(val safenNumber: String) : Parcelable
