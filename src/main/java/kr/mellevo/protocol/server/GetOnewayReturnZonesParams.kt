/*
 * Carries the starting zone id and an optional Interval as request parameters, and flattens them
 * into a Parcel for Android IPC. writeToParcel and CREATOR must keep the same layout: a string,
 * then an int presence flag, then the Interval's own fields only when the flag is 1.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kr.mellevo.protocol.Interval
import com.squareup.moshi.JsonClass

@kotlinx.serialization.Serializable
@JsonClass(generateAdapter = true)
@proguard.annotation.KeepClassMembers
data class GetOnewayReturnZonesParams(
    val startZoneId: String,
    val interval: Interval? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(startZoneId)
            interval?.run {
                writeInt(1)
                writeToParcel(parcel, 0)
            } ?: writeInt(0)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<GetOnewayReturnZonesParams> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Fields are read in the order they were written. The !! throws if the parcel held
                // a null string where startZoneId was expected.
                GetOnewayReturnZonesParams(readString()!!, if (readInt() != 0) parcelableCreator<Interval>().createFromParcel(this) else null)
            }
            override fun newArray(size: Int) = arrayOfNulls<GetOnewayReturnZonesParams>(size)
        }
    }
}
