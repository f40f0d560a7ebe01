/*
 * Declares a Parcelable, serializable class with no properties. It only hosts the nested Progress
 * enum, so its JSON form is an empty object.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import app.annotations.MemberAnnotation
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
class ReservationView : Parcelable {

    @KeepClassMembers
    enum class Progress {
        /**
         * UNKNOWN_PROGRESS is the only Progress constant that carries MemberAnnotation.
         */
        @MemberAnnotation
        UNKNOWN_PROGRESS,

        REQUESTED,

        PAYMENT_REQUESTED,

        APPROVED,

        CHANGE_REQUESTED,

        REJECTED,

        DRIVING,

        RETURN_DELAYED,

        COMPLETED,

        CANCELED
    }
}
