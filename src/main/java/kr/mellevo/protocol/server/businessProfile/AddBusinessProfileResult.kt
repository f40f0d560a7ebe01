/*
 * Holds the business profile that may come back from an add call. It writes the profile to a
 * parcel behind a presence flag. writeToParcel writes 1 and then the profile's own data, or 0
 * alone. Creator reads that int and, only when it is nonzero, reads a BusinessProfile through that
 * class's CREATOR. The flag and the field order must therefore stay in step.
 */
package kr.mellevo.protocol.server.businessProfile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class AddBusinessProfileResult(
    val businessProfile: BusinessProfile? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (businessProfile != null) {
            parcel.writeInt(1)
            // The nested profile writes its fields into the same parcel, directly after the flag,
            // and Creator expects them there.
            businessProfile.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AddBusinessProfileResult> {
        override fun createFromParcel(parcel: Parcel): AddBusinessProfileResult {
            return AddBusinessProfileResult(
                if (parcel.readInt() != 0) BusinessProfile.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<AddBusinessProfileResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddBusinessProfileResult> = Creator()
    }
}
