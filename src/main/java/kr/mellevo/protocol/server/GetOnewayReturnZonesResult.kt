/*
 * Holds an optional list of ZoneCompact results and writes it into a Parcel for Android IPC, and
 * CREATOR reads back the same layout.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@kotlinx.serialization.Serializable
@JsonClass(generateAdapter = true)
@proguard.annotation.KeepClassMembers
data class GetOnewayReturnZonesResult(
    val zones: List<ZoneCompact>? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Presence flag, then element count, then the elements.
            zones?.run {
                writeInt(1)
                writeInt(size)
                // Elements are written back to back with no per-element marker, which the non-null
                // element type allows.
                forEach { it.writeToParcel(parcel, 0) }
            } ?: writeInt(0)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<GetOnewayReturnZonesResult> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // The count is read before List builds its elements. An empty list round-trips as
                // flag 1 with count 0, while a null list writes only flag 0.
                GetOnewayReturnZonesResult(if (readInt() != 0) List(readInt()) { parcelableCreator<ZoneCompact>().createFromParcel(parcel) } else null)
            }
            override fun newArray(size: Int) = arrayOfNulls<GetOnewayReturnZonesResult>(size)
        }
    }
}
