/*
 * Holds an ownerAccessToken string and an expiresAt long, written to and read from an Android
 * Parcel by hand, and encodable as JSON through Moshi's generated adapter or kotlinx
 * serialization.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class SignInOwnerResult(
    val ownerAccessToken: String,
    val expiresAt: Long
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignInOwnerResult> = Creator()
    }

    class Creator : Parcelable.Creator<SignInOwnerResult> {
        override fun createFromParcel(parcel: Parcel): SignInOwnerResult {
            // Reads the string and then the long, the same order writeToParcel writes them;
            // reordering either side misaligns the data, and a null string makes !! throw.
            return SignInOwnerResult(
                ownerAccessToken = parcel.readString()!!,
                expiresAt = parcel.readLong()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SignInOwnerResult>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ownerAccessToken)
        parcel.writeLong(expiresAt)
    }
}
