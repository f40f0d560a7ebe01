/*
 * Carries a payment-card list that may be absent, plus the isMemberBirthIdentified flag, across
 * Android parcels. writeToParcel writes a presence int, then the card count and each card, then
 * the flag as 0 or 1. The Creator reads these back in the same order, so any change to one side
 * must be made to the other as well.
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
data class GetPaymentCardsV2Result(
    val cards: List<PaymentCard>? = null,
    val isMemberBirthIdentified: Boolean,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val cards = this.cards
        if (cards != null) {
            // presence flag, then the element count, then the elements
            parcel.writeInt(1)
            parcel.writeInt(cards.size)
            for (card in cards) {
                card.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // The flag comes after the card block. A null list writes only the single 0 before it, and
        // a present list writes 1, the count and every card before it.
        parcel.writeInt(if (isMemberBirthIdentified) 1 else 0)
    }

    class Creator : Parcelable.Creator<GetPaymentCardsV2Result> {
        /**
         * Reads in write order. A nonzero presence int means a count follows, and List(count)
         * calls the card creator once per index, using up each card in sequence. A zero yields
         * null, and the flag is read next either way.
         */
        override fun createFromParcel(parcel: Parcel) = GetPaymentCardsV2Result(
            cards = if (parcel.readInt() != 0) List(parcel.readInt()) { PaymentCard.CREATOR.createFromParcel(parcel) } else null,
            isMemberBirthIdentified = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<GetPaymentCardsV2Result?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetPaymentCardsV2Result> = Creator()
    }
}
