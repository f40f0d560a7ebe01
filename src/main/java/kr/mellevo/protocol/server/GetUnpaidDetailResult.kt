/*
 * Holds the server's unpaid-amount summary: three integer amounts plus an optional rental and
 * payment card. It carries Moshi, kotlinx serialization and Parcelable support. For parcels,
 * writeToParcel and Creator.createFromParcel must keep the same field order. Each nullable field
 * is preceded by an int flag, 1 for present and 0 for absent.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
public data class GetUnpaidDetailResult(
    public val totalAmount: Int,
    public val paidAmount: Int,
    public val unpaidAmount: Int,
    public val carRental: CarRentalCompact? = null,
    public val paymentCard: PaymentCard? = null,
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(parcel: Parcel, flags: Int): Unit {
        parcel.writeInt(this.totalAmount)
        parcel.writeInt(this.paidAmount)
        parcel.writeInt(this.unpaidAmount)
        // Example: with carRental null and a card set, the parcel holds the three amounts, then 0,
        // then 1 followed by the card's own fields.
        if (this.carRental != null) {
            parcel.writeInt(1)
            this.carRental.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (this.paymentCard != null) {
            parcel.writeInt(1)
            this.paymentCard.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    public class Creator : Parcelable.Creator<GetUnpaidDetailResult> {
        public override fun createFromParcel(parcel: Parcel): GetUnpaidDetailResult =
                GetUnpaidDetailResult(
        totalAmount = parcel.readInt(),
        paidAmount = parcel.readInt(),
        unpaidAmount = parcel.readInt(),
        carRental = if (parcel.readInt() != 0) parcelableCreator<CarRentalCompact>().createFromParcel(parcel) else null,
        paymentCard = if (parcel.readInt() != 0) PaymentCard.CREATOR.createFromParcel(parcel) else null
        )

        public override fun newArray(size: Int): Array<GetUnpaidDetailResult?> =
                arrayOfNulls<GetUnpaidDetailResult?>(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<GetUnpaidDetailResult> = Creator()
    }
}
