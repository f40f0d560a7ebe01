/*
 * Holds two boolean flags and carries them through Android Parcels, Moshi JSON and kotlinx
 * serialization. writeToParcel stores each flag as an int, 1 or 0, and CREATOR reads them back.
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
data class GetCsStateViewResult(
    val isUsing: Boolean,
    val isAccidentOnGoing: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isUsing) 1 else 0)
        dest.writeInt(if (isAccidentOnGoing) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCsStateViewResult> = object : Parcelable.Creator<GetCsStateViewResult> {
            override fun createFromParcel(parcel: Parcel): GetCsStateViewResult {
                // Reads must follow the order used in writeToParcel, isUsing first and then
                // isAccidentOnGoing, or the two flags swap; any nonzero int counts as true.
                return GetCsStateViewResult(
                    isUsing = parcel.readInt() != 0,
                    isAccidentOnGoing = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<GetCsStateViewResult?> = arrayOfNulls(size)
        }
    }
}
