/*
 * Request for creating a corporate card: an optional payment card, a required certification number
 * and an optional card nickname. It is marked for kotlinx and Moshi JSON serialization and
 * implements Parcelable by hand, so instances can be passed between Android components.
 * writeToParcel and Creator.createFromParcel share one layout: a presence flag before the payment
 * card, the certification number, then a presence flag before the nickname.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.StringValue
import kr.mellevo.protocol.server.PaymentCardItem

import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class CreateCorpCardRequest(
    val paymentCard: PaymentCardItem? = null,
    val certificationNumber: String,
    val cardNick: StringValue? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable field is preceded by an int flag, 1 when present and 0 when null, so the
        // reader knows whether a nested object follows; changing this order breaks
        // createFromParcel.
        if (paymentCard != null) {
            parcel.writeInt(1)
            paymentCard.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(certificationNumber)
        if (cardNick != null) {
            parcel.writeInt(1)
            cardNick.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateCorpCardRequest> = Creator()
    }

    class Creator : Parcelable.Creator<CreateCorpCardRequest> {
        /**
         * Reads in the same order as writeToParcel: flag, card, string, flag, nickname. A null
         * certification number string in the parcel fails on the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): CreateCorpCardRequest {
            return CreateCorpCardRequest(
                paymentCard = if (parcel.readInt() != 0) parcelableCreator<PaymentCardItem>().createFromParcel(parcel) else null,
                certificationNumber = parcel.readString()!!,
                cardNick = if (parcel.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(parcel) else null,
            )
        }

        override fun newArray(size: Int): Array<CreateCorpCardRequest?> {
            return arrayOfNulls(size)
        }
    }
}
