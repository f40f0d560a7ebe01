/*
 * Holds one charged billing item: its kind, name, price in won and an optional description that
 * defaults to null. It can be read and written through a Moshi generated adapter, through
 * kotlinx.serialization and through Android parcels.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import app.annotations.MemberAnnotation
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

/**
 * 부과된 청구 항목
 */
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class ChargedItem(
    /**
     * 청구항목 유형
     */
    val type: Type,
    /**
     * 항목 명
     */
    val name: String,
    /**
     * 가격 (원)
     */
    val price: Int,
    /**
     * 상세 설명
     */
    val description: StringValue? = null,
) : Parcelable {

    /**
     * Declaration order fixes each constant's ordinal, with UNKNOWN_TYPE at 0.
     */
    @KeepClassMembers
    enum class Type {

        @MemberAnnotation
        UNKNOWN_TYPE,

        /**
         * 대여료
         */
        RENTAL_FEE,

        /**
         * 보험료
         */
        INSURANCE_FEE,

        /**
         * 하이패스
         */
        HIPASS,

        /**
         * 대여취소 수수료
         */
        RENTAL_CANCEL_FEE
    }
}
