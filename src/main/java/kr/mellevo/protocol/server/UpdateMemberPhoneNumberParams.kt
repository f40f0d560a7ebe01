/*
 * Carries the auth confirm key for a member phone number update, and moves it across Android
 * parcels by writing and reading a single string.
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
data class UpdateMemberPhoneNumberParams(
    val authConfirmKey: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateMemberPhoneNumberParams> = Creator()
    }

    class Creator : Parcelable.Creator<UpdateMemberPhoneNumberParams> {

        /**
         * Reads back the one string that writeToParcel wrote, in the same position. If a null
         * string is read, the !! operator throws a NullPointerException instead of building the
         * params.
         */
        override fun createFromParcel(parcel: Parcel): UpdateMemberPhoneNumberParams = UpdateMemberPhoneNumberParams(
            authConfirmKey = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<UpdateMemberPhoneNumberParams?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(authConfirmKey)
    }
}
