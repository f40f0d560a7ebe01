/*
 * Carries a car rental id and an email, and moves both through Android Parcels as two strings in a
 * fixed order.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class AddAdditionalDriverParams(
        val carRentalId: String,
        val email: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order (carRentalId, then email) must match the read order in createFromParcel,
        // or the two fields swap.
        parcel.writeString(carRentalId)
        parcel.writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddAdditionalDriverParams> {

            // Each read string is asserted non-null with !!, so a parcel holding a null string
            // throws instead of building a params object.
            override fun createFromParcel(parcel: Parcel) =
                AddAdditionalDriverParams(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<AddAdditionalDriverParams>(size)
        }
    }
}
