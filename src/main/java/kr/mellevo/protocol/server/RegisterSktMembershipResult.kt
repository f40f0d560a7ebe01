/*
 * A result type carrying one card number, with the same single-string layout as
 * RegisterSktMembershipParams for both JSON and Parcel.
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
data class RegisterSktMembershipResult(
    val cardNumber: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only this one string goes into the parcel, and Creator reads it back in the same
        // position.
        parcel.writeString(cardNumber)
    }

    class Creator : Parcelable.Creator<RegisterSktMembershipResult> {

        override fun createFromParcel(parcel: Parcel): RegisterSktMembershipResult {
            // A null read here makes the !! throw NullPointerException, so cardNumber can never
            // come back null.
            return RegisterSktMembershipResult(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RegisterSktMembershipResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterSktMembershipResult> = Creator()
    }
}
