/*
 * Holds an optional addressed location and an optional distance, and can be carried by Moshi,
 * kotlinx.serialization and Android Parcel. The Parcel format writes a presence flag before each
 * field, and CREATOR reads the fields back in the same order.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.AddressedLocation
import kr.mellevo.protocol.Int32Value
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class Place(
    val location: AddressedLocation? = null,
    val distance: Int32Value? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each field is written as a flag followed by its value, or as 0 alone when the field is
        // null; for example, a null location with a set distance writes 0, 1, then the distance.
        location?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        distance?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Place> {
            override fun createFromParcel(parcel: Parcel) = Place(
                parcel.run {
                    // A flag of 0 gives null, and any other flag means a nested object follows, so
                    // this read order must match writeToParcel.
                    if (readInt() == 0) null
                    else AddressedLocation.CREATOR.createFromParcel(this)
                },
                parcel.run {
                    if (readInt() == 0) null
                    else Int32Value.CREATOR.createFromParcel(this)
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<Place>(size)
        }
    }
}
