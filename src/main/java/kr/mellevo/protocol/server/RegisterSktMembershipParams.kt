/*
 * A request payload holding one card number. The generated Moshi adapter serializes it to JSON,
 * and it passes between components as a Parcelable that writes only that string.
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
data class RegisterSktMembershipParams(
    val cardNumber: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Creator reads this single string back, so the parcel layout on both sides must stay in
        // step.
        parcel.writeString(cardNumber)
    }

    class Creator : Parcelable.Creator<RegisterSktMembershipParams> {

        override fun createFromParcel(parcel: Parcel): RegisterSktMembershipParams {
            // This reads the string written by writeToParcel, and if the parcel yields null the !!
            // throws NullPointerException instead of building an instance.
            return RegisterSktMembershipParams(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RegisterSktMembershipParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterSktMembershipParams> = Creator()
    }
}
