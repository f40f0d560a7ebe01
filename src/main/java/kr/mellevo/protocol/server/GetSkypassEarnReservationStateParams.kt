/*
 * Stands for a request with no fields, yet it still has hand-written Parcel support and is marked
 * for Moshi and kotlinx serialization. The parcel form is a single presence int.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
class GetSkypassEarnReservationStateParams : Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The lone 1 is a presence marker. createFromParcel checks it and yields null when it
        // reads 0.
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<GetSkypassEarnReservationStateParams> {
        override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) {
            GetSkypassEarnReservationStateParams()
        } else {
            null
        }

        override fun newArray(size: Int) = arrayOfNulls<GetSkypassEarnReservationStateParams>(size)
    }

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<GetSkypassEarnReservationStateParams> = Creator()
    }
}
