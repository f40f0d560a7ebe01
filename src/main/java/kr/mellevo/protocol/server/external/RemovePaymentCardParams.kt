/*
 * Carries the member and card ids of a payment card removal as a Parcelable data class that is
 * also marked for kotlinx serialization and a generated Moshi adapter. Both ids are required and
 * are parceled as two strings in a fixed order.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class RemovePaymentCardParams(
    val memberId: String,
    val cardId: String
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RemovePaymentCardParams> = Creator()
    }

    class Creator : Parcelable.Creator<RemovePaymentCardParams> {
        /**
         * Reads must match the writeToParcel order, memberId then cardId; a null string read here
         * throws from the not-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): RemovePaymentCardParams = RemovePaymentCardParams(
            memberId = parcel.readString()!!,
            cardId = parcel.readString()!!
        )
        override fun newArray(size: Int): Array<RemovePaymentCardParams?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memberId)
        parcel.writeString(cardId)
    }
}
