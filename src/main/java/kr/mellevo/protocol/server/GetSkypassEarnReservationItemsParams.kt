package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

/**
 * 예약 목록에서 마일리지 적립을 신청할 수 있는 예약 정보 목록을 조회할 때 요청하는 데이터입니다.
 *
 * @property limit 반환 받을 아이템의 최대 개수.
 * @property nextToken 다음 페이지를 불러오기 위해 필요한 토큰. 최초 요청 시에는 보내지 않거나 null 로 보냅니다.
 */
@Serializable
@Parcelize
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class GetSkypassEarnReservationItemsParams(
    @SerialName("limit")
    val limit: Int32Value? = null,
    @SerialName("nextToken")
    val nextToken: StringValue? = null
) : Parcelable
