/*
 * Holds the card number for a membership discount option and lets it travel in a Parcel or as
 * JSON. The Parcel form is just the card number string, which writeToParcel writes and Creator
 * reads back from the same position.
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
data class SktMembershipDiscountOption(
    val cardNumber: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardNumber)
    }

    class Creator : Parcelable.Creator<SktMembershipDiscountOption> {
        override fun createFromParcel(source: Parcel): SktMembershipDiscountOption {
            // The !! throws if the parcel held a null string. writeToParcel never writes one,
            // because cardNumber is non-null.
            return SktMembershipDiscountOption(source.readString()!!)
        }

        override fun newArray(size: Int): Array<SktMembershipDiscountOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SktMembershipDiscountOption> = Creator()
    }
}
