package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 긴급 공지 매개변수 정의
 */
@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
class GetOwnerUrgentNoticeParams(
) : Parcelable
