/*
 * Wraps an optional AddressedLocation, which defaults to null, so it can travel as JSON or through
 * an Android Parcel. The parcel form is an int flag, followed by the location's own parcel data
 * only when the flag is 1.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kr.mellevo.protocol.AddressedLocation
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
public data class ReportCarReturnLocationResult(
    val location: AddressedLocation? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes 1 and then the location's contents, or only 0 when location is null. createFromParcel
     * reads them in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        location?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
    }

    public companion object {
        @JvmField
        @Suppress("unused")
        public val CREATOR: Parcelable.Creator<ReportCarReturnLocationResult> =
            object : Parcelable.Creator<ReportCarReturnLocationResult> {
                override fun createFromParcel(parcel: Parcel): ReportCarReturnLocationResult {
                    return ReportCarReturnLocationResult(
                        location = if (parcel.readInt() != 0) {
                            AddressedLocation.CREATOR.createFromParcel(parcel)
                        } else {
                            null
                        }
                    )
                }

                override fun newArray(size: Int): Array<ReportCarReturnLocationResult?> = arrayOfNulls(size)
            }
    }
}
