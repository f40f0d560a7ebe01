package kr.mellevo.protocol.pairing

import android.os.Parcelable
import g.l.a.JsonClass
import kotlinx.android.parcel.Parcelize
import kr.mellevo.protocol.ImageFileDTO
import l.b.Serializable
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
        @m.a.b.i.a.a UNKNOWN_TYPE
    }
}
