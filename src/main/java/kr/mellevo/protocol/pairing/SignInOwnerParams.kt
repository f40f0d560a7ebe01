/*
 * Wraps one accessToken string so it can be written to and read from an Android Parcel by hand, or
 * encoded as JSON through Moshi's generated adapter or kotlinx serialization.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class SignInOwnerParams(
    val accessToken: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignInOwnerParams> = Creator()
    }

    class Creator : Parcelable.Creator<SignInOwnerParams> {
        override fun createFromParcel(parcel: Parcel): SignInOwnerParams {
            // readString() can return null for a null entry, and the !! then throws instead of
            // building an instance with no token.
            return SignInOwnerParams(
                accessToken = parcel.readString()!!
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<SignInOwnerParams>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
    }
}
