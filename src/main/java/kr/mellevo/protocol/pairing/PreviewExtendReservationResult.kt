/*
 * Holds a preview of a reservation extension: the charged and paid item lists, the charge and
 * total amounts, the regulations and an insurance id. It can be mapped to JSON through Moshi or
 * kotlinx.serialization, and passed between Android components as a Parcelable. The parcel code is
 * written by hand: writeToParcel lays the fields out in a fixed order, and
 * Creator.createFromParcel must read them back in exactly that order. Adding or reordering a field
 * means changing both methods together.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class PreviewExtendReservationResult(
    val chargedItems: List<ChargedItem>? = null, // 결제 항목
    val paidItems: List<PaidItem>? = null,
    val chargeAmount: Int, // 결제 금액
    val totalAmount: Int, // 총 결제 금액
    val regulations: List<ReservationRegulation>? = null,
    val insuranceId: String // 보험 상품 아이디
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreviewExtendReservationResult> = Creator()
    }

    class Creator : Parcelable.Creator<PreviewExtendReservationResult> {
        override fun createFromParcel(parcel: Parcel): PreviewExtendReservationResult {
            // Each list is preceded by a presence flag and then its size
            val chargedItems = with(parcel) {
                // A zero flag restores null; an empty list was written as flag 1 and size 0, so it
                // comes back as an empty list, not null.
                if (readInt() != 0) {
                    val size = readInt()
                    ArrayList<ChargedItem>(size).apply { repeat(size) { add(parcelableCreator<ChargedItem>().createFromParcel(parcel)) } }
                } else null
            }
            val paidItems = with(parcel) {
                if (readInt() != 0) {
                    val size = readInt()
                    ArrayList<PaidItem>(size).apply { repeat(size) { add(parcelableCreator<PaidItem>().createFromParcel(parcel)) } }
                } else null
            }
            val chargeAmount = parcel.readInt()
            val totalAmount = parcel.readInt()
            val regulations = with(parcel) {
                if (readInt() != 0) {
                    val size = readInt()
                    // Unlike the other two lists, regulation items are rebuilt through their own
                    // CREATOR field rather than parcelableCreator.
                    ArrayList<ReservationRegulation>(size).apply { repeat(size) { add(ReservationRegulation.CREATOR.createFromParcel(parcel)) } }
                } else null
            }
            // The !! throws a NullPointerException if this slot reads back as null.
            val insuranceId = parcel.readString()!!

            return PreviewExtendReservationResult(
                chargedItems = chargedItems,
                paidItems = paidItems,
                chargeAmount = chargeAmount,
                totalAmount = totalAmount,
                regulations = regulations,
                insuranceId = insuranceId
            )
        }

        override fun newArray(size: Int): Array<PreviewExtendReservationResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Zero declares that the parceled contents hold no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // For a list of two items this writes 1, then 2, then each item's own fields; a null
            // list writes just 0.
            if (chargedItems != null) {
                writeInt(1)
                writeInt(chargedItems.size)
                for (item in chargedItems) {
                    item.writeToParcel(dest, 0)
                }
            } else {
                writeInt(0)
            }
            if (paidItems != null) {
                writeInt(1)
                writeInt(paidItems.size)
                for (item in paidItems) {
                    item.writeToParcel(dest, 0)
                }
            } else {
                writeInt(0)
            }
            // The amounts sit between paidItems and regulations, matching the read order in
            // createFromParcel.
            writeInt(chargeAmount)
            writeInt(totalAmount)
            if (regulations != null) {
                writeInt(1)
                writeInt(regulations.size)
                for (item in regulations) {
                    item.writeToParcel(dest, 0)
                }
            } else {
                writeInt(0)
            }
            writeString(insuranceId)
        }
    }
}
