/*
 * Represents a sign-in response with no properties, usable with Moshi, kotlinx.serialization and
 * Android Parcels.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
class UserSignInResult : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No properties exist, so only a 1 marker is written; createFromParcel reads it back to
        // decide between a new instance and null.
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSignInResult> = object : Parcelable.Creator<UserSignInResult> {
            override fun createFromParcel(parcel: Parcel): UserSignInResult? {
                // Only a 0 marker yields null.
                return if (parcel.readInt() != 0) UserSignInResult() else null
            }

            override fun newArray(size: Int): Array<UserSignInResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
