/*
 * Holds the membership card number and writes it to a Parcel as one string, which the CREATOR
 * reads back from the same position.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable @KeepClassMembers
@JsonClass(generateAdapter = true)
data class GetSktMembershipResult(
    val cardNumber: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardNumber)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetSktMembershipResult> = object : Parcelable.Creator<GetSktMembershipResult> {
            override fun createFromParcel(parcel: Parcel): GetSktMembershipResult {
                // cardNumber is non-null, so writeToParcel never writes null here; the !! throws
                // NullPointerException if the parcel holds null at this position.
                return GetSktMembershipResult(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<GetSktMembershipResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
