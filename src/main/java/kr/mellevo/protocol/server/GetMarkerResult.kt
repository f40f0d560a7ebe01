/*
 * Wraps an optional Marker as the reply to a marker request and parcels it by hand, writing an int
 * presence flag and then the marker only when one exists.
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
/**
 * 마커 획득 응답
 *
 * @property marker 마커
 */
data class GetMarkerResult(
    val marker: Marker? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag must come before the marker so createFromParcel knows whether to read one; a 0
        // yields a result with a null marker.
        if (marker != null) {
            dest.writeInt(1)
            marker.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<GetMarkerResult> {
        override fun createFromParcel(parcel: Parcel): GetMarkerResult {
            return GetMarkerResult(
                if (parcel.readInt() != 0) Marker.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<GetMarkerResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetMarkerResult> = Creator()
    }
}
