package kr.mellevo.protocol.server.corp

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 기업/멤버십 > 멤버십 초대 재전송 API
 */
@KeepClassMembers
@Parcelize
@Serializable
@JsonClass(generateAdapter = true)
class ReInviteCorpGroupInvitationResult : Parcelable
