/*
 * Holds the card id and email for a request that adds a business profile, and copies it through
 * Android parcels by hand. JSON goes through a Moshi adapter instead. writeToParcel writes the two
 * strings in field order, and Creator reads them back in that same order, so the two must change
 * together.
 */
package kr.mellevo.protocol.server.businessProfile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class AddBusinessProfileParams(
    val cardId: String,
    val email: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardId)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AddBusinessProfileParams> {
        override fun createFromParcel(parcel: Parcel): AddBusinessProfileParams {
            // Each string is asserted non-null, so a parcel holding a null string here throws
            // NullPointerException.
            return AddBusinessProfileParams(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AddBusinessProfileParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddBusinessProfileParams> = Creator()
    }
}
