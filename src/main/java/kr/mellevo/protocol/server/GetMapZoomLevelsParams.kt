/*
 * Request parameters naming a map service provider and an optional location, made Parcelable by
 * hand. In the parcel the location is preceded by an int flag, which is 1 when a location is
 * present and 0 when it is null. The provider travels as its enum name.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Location
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class GetMapZoomLevelsParams(
    val location: Location? = null,
    val serviceProvider: MapServiceProvider
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (location != null) {
            parcel.writeInt(1)
            location.writeToParcel(parcel, 0)
        } else
            parcel.writeInt(0)

        parcel.writeString(serviceProvider.name)
    }

    class Creator : Parcelable.Creator<GetMapZoomLevelsParams> {

        /**
         * Reads fields in the exact order writeToParcel wrote them. The flag decides whether a
         * Location is read at all, and an unknown provider name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): GetMapZoomLevelsParams {
            return GetMapZoomLevelsParams(
                    if (parcel.readInt() != 0) parcelableCreator<Location>().createFromParcel(parcel) else null,
                    MapServiceProvider.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<GetMapZoomLevelsParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetMapZoomLevelsParams> = Creator()
    }
}
