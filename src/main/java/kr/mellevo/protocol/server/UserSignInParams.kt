/*
 * Holds a sign-in email and password and carries them through an Android Parcel, writing the email
 * first and the password second.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class UserSignInParams(val email: String, val password: String) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(password)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserSignInParams> {
            // Reads follow the same order as the writes, so swapping either side mixes up the
            // fields; a null string from the Parcel throws through the non-null assertion.
            override fun createFromParcel(parcel: Parcel) = UserSignInParams(parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<UserSignInParams>(size)
        }
    }
}
