/*
 * Holds a reservation's id, its type and an optional image list, and can be written through
 * kotlinx.serialization, Moshi generated adapters or an Android Parcel.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kr.mellevo.protocol.ImageFileDTO
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
data class ReservationPhoto(
    val reservationId: String,
    val type: Type,
    val images: List<ImageFileDTO>? = null
) : Parcelable {
    @KeepClassMembers
    enum class Type {
        @app.annotations.MemberAnnotation UNKNOWN_TYPE
    }
}
