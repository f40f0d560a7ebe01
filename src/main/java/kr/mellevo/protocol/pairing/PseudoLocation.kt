/*
 * Holds a named area (an optional Location, a radius and a display name) and moves it through
 * Android Parcels, kotlinx serialization and Moshi. writeToParcel and Creator.createFromParcel
 * must read and write in the same order: a presence int, then the Location if there is one, then
 * radius, then displayName.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Location
import proguard.annotation.KeepClassMembers

/**
 * @param location 지역의 위도 경도
 * @param radius 반경
 * @param displayName 지역 별칭
 */
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class PseudoLocation(
    val location: Location? = null,
    val radius: Int,
    val displayName: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 or 0 flag goes before location so the reader knows whether a Location body follows.
        // Without it, every later read would be shifted.
        if (location != null) {
            parcel.writeInt(1)
            location.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(radius)
        parcel.writeString(displayName)
    }

    class Creator : Parcelable.Creator<PseudoLocation> {
        override fun createFromParcel(parcel: Parcel): PseudoLocation {
            // Reads in the exact order writeToParcel wrote. A null displayName in the parcel
            // throws at the !! check.
            return PseudoLocation(
                if (parcel.readInt() != 0) parcelableCreator<Location>().createFromParcel(parcel) else null,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PseudoLocation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PseudoLocation> = Creator()
    }
}
