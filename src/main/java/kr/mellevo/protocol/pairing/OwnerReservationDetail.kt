/*
 * Holds an owner-side reservation view and the last guest chat message, both optional, and carries
 * them through Moshi, kotlinx.serialization and Android Parcel. Parceling writes a 1 or 0 presence
 * flag before each field, and the Creator reads the flags back in the same order, so the two
 * methods must change together.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class OwnerReservationDetail(
    val reservationView: OwnerReservationView? = null,
    val lastGuestMessage: ChatMessage? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Each nested object is written right after its flag with flags 0, so the bytes that follow
     * are the nested type's own writeToParcel layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (reservationView != null) {
            parcel.writeInt(1)
            reservationView.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (lastGuestMessage != null) {
            parcel.writeInt(1)
            lastGuestMessage.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<OwnerReservationDetail> {

        override fun createFromParcel(parcel: Parcel): OwnerReservationDetail {
            // Named arguments are evaluated in the order written, so reservationView's flag and
            // data are consumed before lastGuestMessage's, matching writeToParcel.
            return OwnerReservationDetail(
                reservationView = if (parcel.readInt() != 0) {
                    OwnerReservationView.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                lastGuestMessage = if (parcel.readInt() != 0) {
                    ChatMessage.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<OwnerReservationDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OwnerReservationDetail> = Creator()
    }
}
