/*
 * Holds the data model for an itinerary, which Moshi (through a generated adapter), kotlinx
 * serialization and Android Parcel all convert. Nested types carry the block and handle details.
 * Every field defaults to null except the car ID and the handle's consignor.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.BoolValue
import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.Interval
import kr.mellevo.protocol.RentalLocation
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers
import app.annotations.MemberAnnotation

/**
 * Only carId lacks a default, so JSON missing it cannot be decoded into an Itinerary.
 */
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class Itinerary(
    val block: Block? = null,
    val handle: Handle? = null,
    val interval: Interval? = null,
    val carId: String,
    val memo: StringValue? = null,
    val tag: StringValue? = null
) : Parcelable {

    @JsonClass(generateAdapter = true)
    @Serializable
    @KeepClassMembers
    @Parcelize
    data class Block(
        val longTermContract: LongTermContract? = null
    ) : Parcelable

    /**
     * Because consignor has no default, a handle without one cannot be decoded.
     */
    @JsonClass(generateAdapter = true)
    @Serializable
    @KeepClassMembers
    @Parcelize
    data class Handle(
        // 이벤트
        val event: EventHandle? = null,
        // 시작 위치
        val startPoint: RentalLocation? = null,
        // 종료 위치
        val endPoint: RentalLocation? = null,
        // 핸들 위탁 업체
        val consignor: Consignor,
        // 핸들 보류
        val isHold: BoolValue? = null,
        // 기타 인센티브
        val otherReward: Int32Value? = null
    ) : Parcelable {
        /**
         * Both serializers write these constants by name by default, so renaming one changes its
         * value on the wire.
         */
        @KeepClassMembers
        enum class Consignor {
            @MemberAnnotation
            UNKNOWN,
            LOGI,
            ROADWIN,
            BAEKDUSAN,
            WECOMBINE
        }
    }
}
