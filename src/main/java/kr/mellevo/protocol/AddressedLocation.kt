/*
 * Holds a geographic point with its place name and address strings, and can be serialized through
 * kotlinx.serialization, Moshi and Android Parcel. The Parcel path depends on writeToParcel and
 * CREATOR.createFromParcel handling the same fields in the same order: lng, lat, then the four
 * strings.
 */
package kr.mellevo.protocol

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class AddressedLocation(
    val lng: Double,
    val lat: Double,
    val name: String,
    val address: String,
    val buildingName: String,
    val displayName: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressedLocation> {
            // Reads in the exact order writeToParcel writes, and a null string read from the
            // parcel throws at the !! assertions.
            override fun createFromParcel(parcel: Parcel): AddressedLocation {
                return AddressedLocation(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AddressedLocation?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match createFromParcel, since reordering either side silently swaps values,
     * for example lng with lat.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lng)
        parcel.writeDouble(lat)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(buildingName)
        parcel.writeString(displayName)
    }
}
