package kr.mellevo.protocol.server.corp

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 기업/멤버십 > 멤버십 초대 재전송 API
 * @property corpId 기업 아이디
 * @property invitationId 초대 아이디
 */
@KeepClassMembers
@Parcelize
@Serializable
@JsonClass(generateAdapter = true)
data class ReInviteCorpGroupInvitationParams(
        val corpId: String? = null,
        val invitationId: String? = null
) : Parcelable
