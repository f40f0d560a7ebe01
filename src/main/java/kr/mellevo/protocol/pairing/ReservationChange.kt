/*
 * Carries one change request against a reservation: its own id, the reservation's id, an optional
 * interval, the request type and state, and an optional expiry. interval and expiresAt default to
 * null, and the other four must always be given. The class is Parcelable and annotated for both
 * Moshi code generation and kotlinx.serialization, so all three paths share these fields.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import app.annotations.MemberAnnotation
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Int64Value
import kr.mellevo.protocol.Interval
import proguard.annotation.KeepClassMembers

/**
 * 예약 변경 요청 정보
 */
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
@KeepClassMembers
data class ReservationChange(
    val id: String,
    val reservationId: String,
    val interval: Interval? = null,
    val type: Type,
    val state: State,
    val expiresAt: Int64Value? = null
) : Parcelable {
    /**
     * 변경 요청 타입
     */
    @KeepClassMembers
    enum class Type {
        @MemberAnnotation
        UNKNOWN_TYPE,
        CREATE_REQUEST,
        CHANGE_REQUEST,
        EXTEND_REQUEST
    }
    /**
     * 변경 요청 상태
     */
    @KeepClassMembers
    enum class State {
        @MemberAnnotation
        UNKNOWN_STATE,
        REQUESTED,
        APPROVED,
        LAST_APPROVED,
        REJECTED,
        CANCELED,
        EXPIRED
    }
    
}
