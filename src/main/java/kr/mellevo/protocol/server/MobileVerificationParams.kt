/*
 * Carries a token and an auth code as an immutable value that can be mapped by
 * kotlinx.serialization and Moshi and passed as a Parcelable; writeToParcel and
 * Creator.createFromParcel must keep the same field order, token first and then authCode.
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
data class MobileVerificationParams(
    val token: String,
    val authCode: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.token)
        parcel.writeString(this.authCode)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<MobileVerificationParams> {
        override fun createFromParcel(parcel: Parcel): MobileVerificationParams {
            // Reads token then authCode in the order they were written; the !! makes a null string
            // in the parcel throw rather than build an instance.
            return MobileVerificationParams(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MobileVerificationParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MobileVerificationParams> = Creator()
    }
}
