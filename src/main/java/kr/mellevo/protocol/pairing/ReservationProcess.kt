/*
 * Describes a reservation process record with its own id, the reservation it belongs to, a process
 * type and optional member, meet-owner and car-report data, and can be passed between Android
 * components as a Parcelable.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import app.annotations.MemberAnnotation
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.server.Member
import proguard.annotation.KeepClassMembers

/**
 * member, meetOwner and carReport default to null and may be left out; id, reservationId and type
 * have no defaults and are required.
 */
@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
@Parcelize
data class ReservationProcess(
    val id: String,
    val reservationId: String,
    val member: Member? = null,
    val type: Type,
    val meetOwner: MeetOwner? = null,
    val carReport: CarReport? = null,
) : Parcelable {

    @KeepClassMembers
    enum class Type {
        @MemberAnnotation
        UNKNOWN_TYPE,
        CHECK_IN_MEET_OWNER,
        CHECK_IN_CAR_REPORT,
        CHECK_IN,
        CHECK_OUT_CAR_REPORT,
        CHECK_OUT,
    }
}
