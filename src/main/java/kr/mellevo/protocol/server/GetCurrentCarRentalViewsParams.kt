/*
 * A parameter object with no fields that can be written to a Parcel and serialized by Moshi and
 * kotlinx serialization. writeToParcel writes a single marker int of 1.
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
class GetCurrentCarRentalViewsParams : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1) // CREATABLE 값
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCurrentCarRentalViewsParams> = object : Parcelable.Creator<GetCurrentCarRentalViewsParams> {
            override fun createFromParcel(parcel: Parcel): GetCurrentCarRentalViewsParams? {
                val creatable = parcel.readInt()
                // Only a marker of 0 yields null, so callers of createFromParcel must handle a
                // missing instance.
                return if (creatable != 0) GetCurrentCarRentalViewsParams() else null
            }

            override fun newArray(size: Int): Array<GetCurrentCarRentalViewsParams?> = arrayOfNulls(size)
        }
    }
}
