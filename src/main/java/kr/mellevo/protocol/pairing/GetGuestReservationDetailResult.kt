/*
 * Wraps an optional GuestReservationDetail. Its parcel form is an int flag, 1 when a detail exists
 * and 0 when none does, followed by the detail's own parcel data.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class GetGuestReservationDetailResult(
    val detail: GuestReservationDetail? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val detail = this.detail
        if (detail != null) {
            // The flag tells createFromParcel whether detail bytes follow; without it a null
            // detail could not be told apart.
            parcel.writeInt(1)
            detail.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<GetGuestReservationDetailResult> {

        override fun createFromParcel(parcel: Parcel): GetGuestReservationDetailResult {
            return GetGuestReservationDetailResult(
                detail = if (parcel.readInt() != 0) {
                    // Any nonzero flag counts as present; parcelableCreator finds
                    // GuestReservationDetail's CREATOR to read the nested data.
                    parcelableCreator<GuestReservationDetail>().createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<GetGuestReservationDetailResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field for Android to find.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GetGuestReservationDetailResult> = Creator()
    }
}
