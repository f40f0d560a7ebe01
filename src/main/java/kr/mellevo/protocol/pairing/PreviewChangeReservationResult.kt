/*
 * Holds two optional item lists, two amounts, optional regulations and an insurance id, and
 * converts them to and from an Android Parcel. writeToParcel and Creator.createFromParcel must
 * handle fields in the same order: chargedItems, paidItems, chargeAmount, totalAmount,
 * regulations, insuranceId. Its annotations also mark it for kotlinx serialization and Moshi
 * adapter generation.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class PreviewChangeReservationResult(
    val chargedItems: List<ChargedItem>? = null,
    val paidItems: List<PaidItem>? = null,
    val chargeAmount: Int,
    val totalAmount: Int,
    val regulations: List<ReservationRegulation>? = null,
    val insuranceId: String
) : Parcelable {

    override fun describeContents(): Int = 0

    // Each list is written as a presence flag (1 or 0), followed by its size and items when present.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // An empty list writes 1 then size 0 and reads back as an empty list, not null; two
        // charged items give 1, 2, then each item's own fields.
        if (chargedItems != null) {
            dest.writeInt(1)
            dest.writeInt(chargedItems.size)
            chargedItems.forEach { item ->
                item.writeToParcel(dest, 0)
            }
        } else dest.writeInt(0)
        if (paidItems != null) {
            dest.writeInt(1)
            dest.writeInt(paidItems.size)
            paidItems.forEach { item ->
                item.writeToParcel(dest, 0)
            }
        } else dest.writeInt(0)
        // The amounts sit between the second and third lists, so moving these writes shifts every
        // later read.
        dest.writeInt(chargeAmount)
        dest.writeInt(totalAmount)
        if (regulations != null) {
            dest.writeInt(1)
            dest.writeInt(regulations.size)
            regulations.forEach { item ->
                item.writeToParcel(dest, 0)
            }
        } else dest.writeInt(0)
        dest.writeString(insuranceId)
    }

    class Creator : Parcelable.Creator<PreviewChangeReservationResult> {
        override fun createFromParcel(src: Parcel): PreviewChangeReservationResult {
            // Kotlin evaluates named arguments in written order, so each read here takes the value
            // written at the same position in writeToParcel.
            return PreviewChangeReservationResult(
                chargedItems = if (src.readInt() != 0) src.readInt().let { size ->
                    ArrayList<ChargedItem>(size).apply {
                        // Each item must consume exactly what its writeToParcel wrote, or all
                        // following fields are misread.
                        repeat(size) { add(parcelableCreator<ChargedItem>().createFromParcel(src)) }
                    }
                } else null,
                paidItems = if (src.readInt() != 0) src.readInt().let { size ->
                    ArrayList<PaidItem>(size).apply {
                        repeat(size) { add(parcelableCreator<PaidItem>().createFromParcel(src)) }
                    }
                } else null,
                chargeAmount = src.readInt(),
                totalAmount = src.readInt(),
                regulations = if (src.readInt() != 0) src.readInt().let { size ->
                    ArrayList<ReservationRegulation>(size).apply {
                        repeat(size) { add(ReservationRegulation.CREATOR.createFromParcel(src)) }
                    }
                } else null,
                insuranceId = src.readString()!!
            )
        }

        override fun newArray(size: Int): Array<out PreviewChangeReservationResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PreviewChangeReservationResult> = Creator()
    }
}
