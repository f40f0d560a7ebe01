package kr.mellevo.protocol.server.corp

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 기업 탈퇴(Drop) 요청
 */
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class CorpDropRequest(
    /** 요청 식별자 */
    val id: String,

    /** 기업 식별자 */
    val corpId: String,

    /** 요청한 회원 식별자 */
    val memberId: String,

    /** 요청 상태 */
    val state: CorpDropRequestState
) : Parcelable
