/*
 * Holds four map zoom levels as doubles and carries them through kotlinx serialization and a
 * generated Moshi adapter (both set up by annotation), or through an Android Parcel, where the
 * nested Creator must read fields in the order writeToParcel writes them.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class GetMapZoomLevelsResult(
    val defaultLevel: Double,   // default zoom
    val minLevel: Double,       // min level
    val maxLevel: Double,       // max level
    val maxDeliveryLevel: Double // max delivery level
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the four doubles in constructor order; createFromParcel reads them back by position,
     * so any reorder here must be matched there or values swap silently.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(defaultLevel)
        parcel.writeDouble(minLevel)
        parcel.writeDouble(maxLevel)
        parcel.writeDouble(maxDeliveryLevel)
    }

    class Creator : Parcelable.Creator<GetMapZoomLevelsResult> {
        override fun createFromParcel(parcel: Parcel): GetMapZoomLevelsResult {
            return GetMapZoomLevelsResult(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<GetMapZoomLevelsResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetMapZoomLevelsResult> = Creator()
    }
}
