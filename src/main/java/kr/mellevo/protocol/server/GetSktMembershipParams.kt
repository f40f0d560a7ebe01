/*
 * Empty request type that still round-trips through a Parcel: writeToParcel writes a single int
 * flag, and the CREATOR builds a new instance from it.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable @KeepClassMembers
@JsonClass(generateAdapter = true)
class GetSktMembershipParams() : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag only; the class has no fields.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetSktMembershipParams> = object : Parcelable.Creator<GetSktMembershipParams> {
            override fun createFromParcel(parcel: Parcel): GetSktMembershipParams? {
                // A zero flag gives null instead of an instance, while this class's writeToParcel
                // always writes 1.
                return if (parcel.readInt() != 0) GetSktMembershipParams() else null
            }

            override fun newArray(size: Int): Array<GetSktMembershipParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
